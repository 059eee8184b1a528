/*
 * Builds a playlist screen from the message held under "SocketRcvMSg" in the application object.
 * The text is split on "]]", the header and marker tokens are stripped, and each remaining token
 * becomes a table row with a wide name button and a narrow toggle icon. Every control reports by
 * writing a command string under "key" of the shared MyGlobalValue and setting "flag" to "yes".
 * The row listeners share tempary, myfilepos and arylen, so the parsing in onCreate must finish
 * before any row is touched. The back button returns RESULT_OK to the caller and finishes.
 */
package com.quareno;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Locale;

public class ValueForMain4 extends Activity{
	private MyGlobalValue gvapp;
	/**
	 * Tokens of the received message; after the shift in onCreate, index 0 holds the current path
	 * and indexes 1 to arylen - 3 hold the listed entries.
	 */
	private String tempary[] = null;
	/**
	 * Index of the "myfiles" token before shifting, or 0 when there is none; rows whose shifted
	 * index is below myfilepos - 1 are sent as they are, and later rows are prefixed with the
	 * current path.
	 */
	private int myfilepos = 0;
	
	/**
	 * Row index of the last tapped name button; it is only written in this class.
	 */
	private int UserPotPos = 0;
	/**
	 * Count of tokens before the "end" token, or of all tokens when there is no "end"; the table
	 * gets arylen - 2 rows because the shift removes two tokens.
	 */
	private int arylen = 0;
	
	/**
	 * Token 1 of the message; its length is cut from the front of entries that contain it to
	 * shorten their labels.
	 */
	private String CurPath = "";
	
	//table layout变量（自适应满屏）
    private final int WC = TableRow.LayoutParams.WRAP_CONTENT;
    private final int FP = TableRow.LayoutParams.FILL_PARENT;
    
    //上次按下的按钮序号，-1表示无
    private int remlastputdownbuttonno = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	MainActivity.addActivity(this);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
         
        this.setContentView(R.layout.activity_playlist);
        //label_menu
		if(!(isChineseLocale())){
	        TextView ttvm1 = (TextView)findViewById(R.id.textmenu1);
	        ttvm1.setText("Order of play");
	        TextView ttvm2 = (TextView)findViewById(R.id.textmenu2);
	        ttvm2.setText("Hard drive");
	        TextView ttvm3 = (TextView)findViewById(R.id.textmenu3);
	        ttvm3.setText("My Media");
	        TextView ttvm4 = (TextView)findViewById(R.id.textmenu4);
	        ttvm4.setText("Clear Playlist");
	        TextView ttvm5 = (TextView)findViewById(R.id.textmenu5);
	        ttvm5.setText("Panel");
		}
        /*设置点击监听：从播放列表返回到遥控器*/
        ImageButton btnimageB1 = (ImageButton)findViewById(R.id.imageB1);
        // Returning false leaves the ImageButton's own touch handling to consume the press, so
        // this listener still receives the rest of the gesture; the command is written on
        // ACTION_DOWN only.
        btnimageB1.setOnTouchListener(new ImageButton.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{   
					gvapp =  (MyGlobalValue)getApplication();
					String temp1 = "<cmd>pdpl</cmd><par>play</par>";
					// Every control on this screen reports through this same pair of writes: first
					// the command under "key", then "flag" set to "yes".
					gvapp.put("key",temp1);
					gvapp.put("flag","yes");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					
				}
				return false;
			}     	
        });
        
        /*设置点击监听：打开硬盘*/
        ImageButton btnimageB2 = (ImageButton)findViewById(R.id.imageB2);
        btnimageB2.setOnTouchListener(new ImageButton.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{   
					gvapp =  (MyGlobalValue)getApplication();
					String temp1 = "<cmd>geff</cmd><par>mainpath</par>";
					gvapp.put("key",temp1);
					gvapp.put("flag","yes");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					
				}
				return false;
			}     	
        });
        
        /*设置点击监听：打开mydocument*/
        ImageButton btnimageB3 = (ImageButton)findViewById(R.id.imageB3);
        btnimageB3.setOnTouchListener(new ImageButton.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{   
					gvapp =  (MyGlobalValue)getApplication();
					String temp1 = "<cmd>geff</cmd><par>mydocpath</par>";
					gvapp.put("key",temp1);
					gvapp.put("flag","yes");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					
				}
				return false;
			}     	
        });
        
        /*设置监听：back，回到mainactivity*/
        ImageButton btnimageB4 = (ImageButton)findViewById(R.id.imageB4);
        btnimageB4.setOnTouchListener(new ImageButton.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{   
					// The result intent carries commandcount = 1, and setResult must run before
					// finish for the caller to receive it.
					Intent intent = new Intent();
                    intent.setClass(ValueForMain4.this, MainActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("commandcount", 1); //往Bundle中存放数据
                    intent.putExtras(b);
                    ValueForMain4.this.setResult(RESULT_OK, intent);
                    ValueForMain4.this.finish();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					
				}
				return false;
			}     	
        });

        //通过OnTouchListerner来设置
        //获得FileLan
        gvapp =  (MyGlobalValue)getApplication();
        // While the value is still "recmsg", onCreate returns before it builds any rows or wires
        // the clear-playlist button, leaving only the four top buttons active.
        String RcvMsgTxt = (String)gvapp.get("SocketRcvMSg");
        if (!RcvMsgTxt.equals("recmsg")){//接收中，显示中
        	// Tokens are separated by "]]". For example,
        	// "myplaylist]]C:\music]]a.mp3]]myfiles]]b.mp3]]end" gives six tokens.
        	tempary = RcvMsgTxt.split("]]");
        
        	if (tempary[0].equals("myplaylist"))
        	{   
        		//获得文件个数
            	int p = 0;
            	int findflag = 0;
                // arylen becomes the index of "end", so the example gives 5; without an "end"
                // token the loop runs out and p equals the full token count.
                for( p= 0 ; p < tempary.length ; p++)
                {
                   if (tempary[p].equals("end")){
                	   arylen = p;
                	   findflag =1;
                	   break;
                   }
                }
                if (findflag == 0){
                	arylen = p; //没有end时取整个数组长度
                }
                
                if (arylen == 0)//列表为空
                {
                	return;
                }
        
                //获得当前目录名
                CurPath = tempary[1];
                //获得myfiles头标的位置
                myfilepos = 0;
                // myfilepos stays 0 when no "myfiles" token exists; in the example it is 3.
                for( p= 0 ; p < tempary.length ; p++)
                {
                   if (tempary[p].equals("myfiles")){
                	   myfilepos = p;
                	   break;
                   }
                }
                
                // Shifts tokens left, by one before the myfiles slot (dropping "myplaylist") and
                // by two from it on (also dropping "myfiles"). In the example this gives C:\music,
                // a.mp3, b.mp3, end; the last two slots keep old copies that the row loop never
                // reads. With myfilepos at 0, every token moves by two, so token 1 is dropped as
                // well.
                for( p= 0 ; p < tempary.length-2 ; p++)
                {
                   //去除头尾
               	   if (p < myfilepos - 1) //去掉myplaylist当前路径
               	   {
               		   tempary[p] = tempary[p + 1];
               	   }
               	   else//去掉myfiles头尾
               	   { 
               		   tempary[p] = tempary[p + 2];
               	   }
                }

                ScrollView scrollV = ( ScrollView )findViewById(R.id.scrollview2);
                //确定分辨率
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The screen width in pixels sizes each row: the name button takes width - 50 and
                // the icon a fixed 50.
                int width = dm.widthPixels;
                
                //建立table layout
                TableLayout layout = new TableLayout(this);
                //单元格宽度自适应
                layout.setStretchAllColumns(true);
                //设置背景色为透明
                layout.setBackgroundColor(0x00FFFFFF);

                // selcflg holds each row's toggle state, 0 for unselected and 1 for selected; the
                // three arrays are final so the row listeners can capture them.
                final int selcflg[] = new int [arylen];
                //每个单元格的button,ImageButton
                final ImageButton imageBtn[] = new ImageButton [arylen]; //播放列表
                final Button Btn[] =new Button [arylen];
                
                // Builds rows 0 to arylen - 3, with row 0 showing the current path; the example
                // yields the rows C:\music, a.mp3 and b.mp3.
                for (int i=0; i<=arylen-1-2; i++){
                	TableRow tableRow=new TableRow(this);
                    //初始化按钮选择状态为false
                	selcflg[i] = 0;
                	//初始化变量
                	Btn[i] = new Button(this);
                	Btn[i].setId(i + 3000);
                	imageBtn[i] = new ImageButton(this);
                	imageBtn[i].setId(i + 3000);
                	//显示非选择状态的imagebutton
                    imageBtn[i].setImageDrawable(getResources().getDrawable(R.drawable.show_edit_close_normal));
                    if (i>0){//数组0代表当前路径
                    	if (tempary[i].indexOf(CurPath) != -1)  //如果当前是目录，则去掉路径
                        {
                    		// The label is the text after CurPath's length. For example, CurPath
                    		// C:\music and entry C:\music\x.mp3 give \x.mp3, and rows past index
                    		// myfilepos also drop that leading backslash to show x.mp3.
                    		String Temp1 = tempary[i];
                    		String Temp2 = Temp1.substring(CurPath.length());
                    		if ((Temp2.indexOf("\\") == 0) && ( i > myfilepos)){
                    			Temp2 = Temp2.substring(1);
                    		}
                    		Btn[i].setText(Temp2);
                        }
                        else//当前为根目录，则直接用完整路径名做为文件名显示
                        {
                    	    //获得文件
                    		Btn[i].setText(tempary[i]);
                        }
                    }else{
                   	    //获得硬盘名
                    	Btn[i].setText(tempary[i]);
                    }

            		/*偶数行和奇数行底色不一样*/
            		if (i%2 ==0){
            			//偶数行
            			Btn[i].setBackgroundColor(Color.parseColor("#EDF5FF"));
            			imageBtn[i].setBackgroundColor(Color.parseColor("#EDF5FF"));
            		}else{
            			//奇数行
            			Btn[i].setBackgroundColor(Color.parseColor("#ffffff"));
            			imageBtn[i].setBackgroundColor(Color.parseColor("#ffffff"));
            		}
            		
            		Btn[i].setGravity(Gravity.LEFT);	
            		//加入控件
                    TableRow.LayoutParams btParams = new TableRow.LayoutParams(width-50,ViewGroup.LayoutParams.WRAP_CONTENT);
                    tableRow.addView(Btn[i], btParams);
                    
                    TableRow.LayoutParams btParams2 = new TableRow.LayoutParams(50,ViewGroup.LayoutParams.FILL_PARENT);
                    tableRow.addView(imageBtn[i], btParams2);
            		//改为（自适应满屏）
            		layout.addView(tableRow,new TableLayout.LayoutParams(FP,WC));
                }
                
                //加入到ScrollView中
                scrollV.addView(layout);
                
                /*设置点击监听：清空整个播放列表*/
                ImageButton btnimageBnext = (ImageButton)findViewById(R.id.imageBnext);
                // This button is wired only when a playlist was parsed, and it reuses the gvapp
                // fetched above.
                btnimageBnext.setOnTouchListener(new ImageButton.OnTouchListener(){
        			@Override
        			public boolean onTouch(View v, MotionEvent event) {
        				if (event.getAction() == MotionEvent.ACTION_DOWN)
        				{   
        					String temp1 = "<cmd>plci</cmd><par>clearpl</par>";
        					gvapp.put("key",temp1);
        					gvapp.put("flag","yes");
        				} else if (event.getAction() == MotionEvent.ACTION_UP) {
        					
        				}
        				return false;
        			}     	
                });
                
                for (int k = 0; k<= arylen-1-2; k++)
                {                
                	
                	/*播放列表页面*/
                    imageBtn[k].setTag(k);  //播放列表
    				imageBtn[k].setOnTouchListener(new ImageButton.OnTouchListener(){
    					@Override
    					public boolean onTouch(View v, MotionEvent event) {
    						int i = (Integer) v.getTag(); //播放列表
    						gvapp =  (MyGlobalValue)getApplication();
    						// ACTION_DOWN shows the pressed icon at once; the toggle and the
    						// command happen on ACTION_UP.
    						if (event.getAction() == MotionEvent.ACTION_DOWN)
        					{   
    							((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.show_edit_close_pressed));
        					} else if (event.getAction() == MotionEvent.ACTION_UP) {
        						
        						String temp1;
        						
        						// Both transitions send the identical seof command and differ only
        						// in selcflg and the icon, so the message alone does not tell
        						// whether the row was selected or cleared.
        						if (selcflg[i] == 0){
            						selcflg[i] = 1;
            						/*显示选择状态的按钮*/
                            		((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.show_edit_close_pressed));
                            		// Rows below myfilepos - 1 send their token unchanged, and
                            		// later rows send row 0's path, a backslash and the token. In
                            		// the example, row 1 sends a.mp3 and row 2 sends
                            		// C:\music\b.mp3.
                            		if (i< myfilepos - 1){
                            			//选择按钮响应
    							    	temp1 = "<cmd>seof</cmd><par>"+tempary[i]+"</par>";
                            		}else{
                            			temp1 = "<cmd>seof</cmd><par>"+tempary[0]+"\\"+tempary[i]+"</par>";
                            		}
    							    gvapp.put("key",temp1);
    							    gvapp.put("flag","yes");
            					}else{//上次已被选择
            						selcflg[i] = 0;
            						/*显示非选择状态的按钮*/
                            		((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.show_edit_close_normal));
                            		if (i< myfilepos - 1){
    							    	temp1 = "<cmd>seof</cmd><par>"+tempary[i]+"</par>";
                            		}else{
                            			temp1 = "<cmd>seof</cmd><par>"+tempary[0]+"\\"+tempary[i]+"</par>";
                            		}
    							    gvapp.put("key",temp1);
    							    gvapp.put("flag","yes");
            					}
        					}
    						return false;
    					}     	
                    });
                			
    				
    				Btn[k].setTag(k);  //播放列表
                    Btn[k].setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View arg0) {
							int i = (Integer) arg0.getTag(); //播放列表
							UserPotPos = i;
							
							/*将按下的按钮颜色设置为米色，并恢复上次按下的按钮颜色*/
							Btn[i].setBackgroundColor(Color.parseColor("#F5F5DC"));
							imageBtn[i].setBackgroundColor(Color.parseColor("#F5F5DC"));
							// Repaints the previously tapped row in its stripe colour by parity,
							// so at most one row keeps the beige highlight; a row tapped again keeps it.
							if ( remlastputdownbuttonno != -1 && remlastputdownbuttonno != i){
								// The bound check keeps the stored index inside the rows that were
								// actually built.
								if ( remlastputdownbuttonno <= arylen-1-2){
									if (remlastputdownbuttonno%2 ==0){
										Btn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#EDF5FF"));
										imageBtn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#EDF5FF"));
									}else{
										Btn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#ffffff"));
										imageBtn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#ffffff"));
									}
								}
							}
							// Stored after repainting, so the next tap can restore this row's
							// stripe colour.
							remlastputdownbuttonno = i;
							
							/*发送所选项*/
                    		if (i< myfilepos - 1){
                    			String temp1 = "<cmd>geff</cmd><par>"+tempary[i]+"</par>";
				    		    gvapp =  (MyGlobalValue)getApplication();
    						    gvapp.put("key",temp1);
    						    gvapp.put("flag","yes");
                    			
                    		}else{
                    			String temp1 = "<cmd>geff</cmd><par>"+tempary[0]+"\\"+tempary[i]+"</par>";
				    		    gvapp =  (MyGlobalValue)getApplication();
    						    gvapp.put("key",temp1);
    						    gvapp.put("flag","yes");
                    		}
						}
                    });
                    
                }
                
            }else{
            	return;
            }
        }else{
        	return;
        }
}
 
	//获取语言环境
	private String getLanguageEnv() {
		// Returns the bare language code except for the four zh and pt regions mapped to tags; for
		// example, Chinese with the region hk yields just "zh".
		Locale l = Locale.getDefault();
		String language = l.getLanguage();
		String country = l.getCountry().toLowerCase();
		if ("zh".equals(language)) {
			if ("cn".equals(country)) {
				language = "zh-CN";
			} else if ("tw".equals(country)) {
				language = "zh-TW";
			}
		} else if ("pt".equals(language)) {
			if ("br".equals(country)) {
				language = "pt-BR";
			} else if ("pt".equals(country)) {
				language = "pt-PT";
			}
		}
		return language;
	}
	
	//是否为中文
	public boolean isChineseLocale() {
		String language = getLanguageEnv();
		if (language == null) {
			return false;
		}
		// Because the match is exact, only the two mapped Chinese regions count as Chinese.
		if (language.trim().equals("zh-CN") || language.trim().equals("zh-TW")) {
			return true;
		}
		return false;
	}
	
}
