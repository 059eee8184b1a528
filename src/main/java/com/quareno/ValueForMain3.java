/*
 * Shows a folder listing received over a socket as a scrollable table, and turns taps into command
 * strings stored on the shared application object. onCreate reads the text stored under
 * "SocketRcvMSg" and splits it on "]]". It then removes the "myfolders" and "myfiles" markers, so
 * index 0 holds the current path, the next slots hold folders and the rest hold files. It builds
 * one row per entry, each with a label button and a check image button. Navigation, browse, play
 * and select actions each write a "<cmd>…</cmd><par>…</par>" string to "key" and then "yes" to
 * "flag"; the fourth navigation button instead finishes the activity with a result. The locale
 * helpers choose between English and the built-in Chinese texts for menus and dialogs.
 */
package com.quareno;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Locale;

public class ValueForMain3 extends Activity {
	/**
	 * Reassigned from getApplication() in most handlers; the next-button handler has no assignment
	 * of its own and uses the value set in onCreate before the table is built.
	 */
	private MyGlobalValue gvapp;
	/**
	 * After the marker-removal shift, [0] is the current path, [1..myfilepos-2] are folders and
	 * [myfilepos-1..arylen-3] are files; later slots keep leftover copies and never become rows.
	 */
	private String[] tempary = null;
	/**
	 * Index of "myfiles" in the raw split, or 0 when absent; after the shift, the first file row
	 * is myfilepos-1, so "i < myfilepos-1" marks folder rows, including row 0, the current path.
	 */
	private int myfilepos=0;
	/**
	 * Row index of the most recently clicked label button.
	 */
	private int UserPotPos=0; 	
	/**
	 * Count of split entries before "end", both markers included, so the table gets arylen-2 rows.
	 */
	private int arylen=0;
	/**
	 * The raw tempary[1], used to shorten row labels that contain it.
	 */
	private String CurPath="";	
	private final int WC=LayoutParams.WRAP_CONTENT; 
	private final int FP=LayoutParams.FILL_PARENT;    	
	/**
	 * Row whose label and check button are currently highlighted beige.
	 */
	private int remlastputdownbuttonno=-1;	 
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.addActivity(this);
		
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);        
		setContentView(R.layout.activity_local);   	
		
     	
		// Replaces the layout's menu texts with English unless isChineseLocale reports zh-CN or
		// zh-TW.
		if(!isChineseLocale()) {        	
			 TextView ttvm1=(TextView)findViewById(R.id.textmenu1);		    
			 ttvm1.setText("Return");
			 TextView ttvm2=(TextView)findViewById(R.id.textmenu2);		    
			 ttvm2.setText("Hard drive"); 		 
			 TextView ttvm3=(TextView)findViewById(R.id.textmenu3);		    
			 ttvm3.setText("My Media");
			 TextView ttvm4=(TextView)findViewById(R.id.textmenu4);		    
			 ttvm4.setText("Playlist");
			 TextView ttvm5=(TextView)findViewById(R.id.textmenu5);		    
			 ttvm5.setText("Panel");
		}
		 
		 
   //设置 activity_local 布局中的导航按键。
   ImageButton btnimageB1 = (ImageButton) findViewById(R.id.imageB1);      
   // Sends the "upfolderpath" command as soon as the finger goes down, not on release. Returning
   // false lets the ImageButton's own touch handling still run.
   btnimageB1.setOnTouchListener(new OnTouchListener() {
       @Override            
       public boolean onTouch(View v, MotionEvent event) {            	
               if(event.getAction() == MotionEvent.ACTION_DOWN) {            	         
	             	gvapp=(MyGlobalValue)getApplication();	 
	             	String temp1="<cmd>geff</cmd><par>upfolderpath</par>"; 
	         		gvapp.put("key", temp1);
	         		gvapp.put("flag", "yes");
               }else {            
                  return false;            
               }                                                         
               return false;            
       }
   });

   ImageButton btnimageB2 = (ImageButton) findViewById(R.id.imageB2);     
   btnimageB2.setOnTouchListener(new OnTouchListener() {
       @Override            
       public boolean onTouch(View v, MotionEvent event) {            	
               if(event.getAction() == MotionEvent.ACTION_DOWN) {            	         
	             	gvapp=(MyGlobalValue)getApplication();	            	
	             	String temp1="<cmd>geff</cmd><par>mainpath</par>"; 
	         		gvapp.put("key", temp1);
	         		gvapp.put("flag", "yes");
               }else {          
                  return false;            
               }                                                         
               return false;            
       }
   });

   ImageButton btnimageB3 = (ImageButton) findViewById(R.id.imageB3);     
   btnimageB3.setOnTouchListener(new OnTouchListener() {
       @Override            
       public boolean onTouch(View v, MotionEvent event) {            	
               if(event.getAction() == MotionEvent.ACTION_DOWN) {            	         
	             	gvapp=(MyGlobalValue)getApplication();	            	
	             	String temp1="<cmd>geff</cmd><par>mydocpath</par>"; 
	         		gvapp.put("key", temp1);
	         		gvapp.put("flag", "yes");
               }else {          
                  return false;            
               }                                                         
               return false;            
       }
   });
   
   ImageButton btnimageB4 = (ImageButton) findViewById(R.id.imageB4);
   btnimageB4.setOnTouchListener(new OnTouchListener() {
       @Override            
       public boolean onTouch(View v, MotionEvent event) {            	
               // Instead of sending a command, returns to the caller with RESULT_OK and the extra
               // commandcount=1. setResult only hands back the intent, so the MainActivity class
               // set on it does not launch anything.
               if(event.getAction() == MotionEvent.ACTION_DOWN) {            	
            	     Intent intent = new Intent();      	                  
	             	 intent.setClass(ValueForMain3.this, MainActivity.class);
			 		 Bundle b = new Bundle();
			 		 b.putInt("commandcount", 1);
			 		 intent.putExtras(b);		
				     ValueForMain3.this.setResult(Activity.RESULT_OK, intent);
				  	 ValueForMain3.this.finish();            	                                                 
               }else {            
                  return false;            
               }                                                         
               return false;            
       }
   });
   
    /**从 socket 收到的消息，格式：myfolders]]路径]]目录...]]myfiles]]文件...]]end */
	gvapp=(MyGlobalValue)getApplication();	    
	String RcvMsgTxt=(String)gvapp. get("SocketRcvMSg");
	
	// The literal "recmsg" skips the whole table build, leaving only the navigation buttons
	// working.
	if(!RcvMsgTxt.equals("recmsg"))
	{	
      // Example: "myfolders]]C:\a]]C:\a\b]]myfiles]]x.mp3]]end" splits into six entries:
      // myfolders, C:\a, C:\a\b, myfiles, x.mp3, end.
      tempary = RcvMsgTxt.split("]]");
      if(tempary[0].equals("myfolders"))
      {
      	//得到字符串数组的有效长度
      	int findflag=0;
      	int p;
      	// In the example, "end" is at index 5, so arylen becomes 5. Without an "end", the loop
      	// runs out and arylen takes the full length.
      	for(p=0;p<tempary.length;p++)
      	{
      		if(tempary[p].equals("end"))
      		{
      			arylen=p;
      			findflag=1;
      			break;
      		}
      	}      		
      	if(findflag==0)
      	{
      		arylen=p;
      	}
      	
      	if(arylen!=0)
      	{	   
      		// Read before the shift below, while index 1 still holds the first entry after
      		// "myfolders".
      		CurPath=tempary[1];      		
      		myfilepos=0; 
            // In the example, myfilepos becomes 3; it stays 0 when no "myfiles" marker is present.
            for(p=0;p<tempary.length;p++)
            {
            	if(tempary[p].equals("myfiles"))
            	{
            		myfilepos=p;
            		break;
            	}
            }                       
      	    //去掉开头的 myfolders 和中间的 myfiles 标记，其余各项前移。
            for(p=0;p<(tempary.length-2);p++)
            {                	
            	if(p<(myfilepos-1))
            	{
            		tempary[p]=tempary[p+1];
            	}
            	else
            	{
            		tempary[p]=tempary[p+2];
            	}
            }
                      
  		    // 创建一个带滚动条的表格
    			ScrollView scrollV;
    			scrollV = (ScrollView) findViewById(R.id.scrollview2);
    			
    	        DisplayMetrics dm = new DisplayMetrics();
    	        getWindowManager().getDefaultDisplay().getMetrics(dm);           
    	        // Each label button gets the screen width minus 50 pixels, and its check button
    	        // gets the remaining 50.
    	        int width = dm.widthPixels;
    	        
    	        
    			TableLayout layout = new TableLayout(this);
    			layout.setStretchAllColumns(true); 
    			// The alpha byte of 0xFFFFFF is zero, so this background is fully transparent.
    			layout.setBackgroundColor(0xFFFFFF);
    			
    			// Declared final so the anonymous listeners can capture them; they are sized
    			// arylen, but only the first arylen-2 slots are filled. flag holds each row's
    			// checked state. isfolderplayflg is a mutable holder: slot 0 is set when play is
    			// chosen, and slot 1 carries the row index into the dialog listener.
    			final int flag[]=new int[arylen];
    			final int isfolderplayflg[]=new int[2];
    			final ImageButton imageBtn[]=new ImageButton[arylen];
    			final Button Btn[]=new Button[arylen];
    			//-2: 去掉了 myfolders 和 myfiles 两个标记
    			for (int rowNum = 0; rowNum <= (arylen-1-2); rowNum++) 
    			{
    				 // 定义一个TableRow
    				 TableRow tableRow = new TableRow(this);	
    		         //设置Button控件的外观
    				 flag[rowNum]=0;
    				 Btn[rowNum] = new Button(this);
    				 // The label and check button of a row share the id 3000+rowNum.
    				 Btn[rowNum].setId(3000 + rowNum);					
    				 imageBtn[rowNum] = new ImageButton(this);
    				 imageBtn[rowNum].setId(3000 + rowNum); 				
    				 imageBtn[rowNum].setImageDrawable(getResources().getDrawable(R.drawable.public_btn_check_off_disable));						 
    				 
    				// Row 0 shows the full current path. Other rows that contain CurPath lose
    				// CurPath.length() characters from the front, wherever the match was found.
    				// Example: "C:\a\b" with CurPath "C:\a" becomes "\b". The leading backslash is
    				// stripped only when rowNum > myfilepos, so row 1 in the example keeps "\b".
    				if(rowNum>0)
    				{
    					 if(tempary[rowNum].indexOf(CurPath)!=-1)
    				     {
    						String Temp1=tempary[rowNum];
    					    String Temp2=Temp1.substring(CurPath.length());
    					    if(Temp2.indexOf("\\")==0)  
    					    {
    					    	if(rowNum>myfilepos)
    					        {
    					    	  Temp2=Temp2.substring(1);
    					        }
    					    }				    				 
    					    Btn[rowNum].setText(Temp2);
    				     }
    				     else
    				     {					    	 
    					     Btn[rowNum].setText(tempary[rowNum]);
    				     }
    				}
    				else
    				{
				    	 Btn[rowNum].setText(tempary[rowNum]);
    				}
    					
    				// Even rows are tinted #EDF5FF and odd rows white; the label click handler
    				// restores this same scheme when a highlight moves on.
    				if (rowNum % 2 == 0)
    				{
    					Btn[rowNum].setBackgroundColor(Color.parseColor("#EDF5FF")); 
    					imageBtn[rowNum].setBackgroundColor(Color.parseColor("#EDF5FF"));
    				}
    				else 
    			    {
    				    Btn[rowNum].setBackgroundColor(Color.parseColor("#ffffff")); 
    				    imageBtn[rowNum].setBackgroundColor(Color.parseColor("#ffffff"));
    				}					
    				Btn[rowNum].setGravity(Gravity.LEFT);
    				// TableRow.LayoutParams 用来定义 Button控件的长度和高度
    				// 并将控件加入到TableRow中
    		        TableRow.LayoutParams btParams = new TableRow.LayoutParams(width-50,  WC);
    		        tableRow.addView(Btn[rowNum], btParams);	        		        
    				TableRow.LayoutParams btParams2 = new TableRow.LayoutParams(50, FP); 
    				tableRow.addView(imageBtn[rowNum], btParams2);		
    					
    				// 把创建好的 TableRow加入到 TableLayout中
    			    layout.addView(tableRow, new TableLayout.LayoutParams(FP, WC));	    			            
    		    }  //for		
    			
    			
    			// 将 TableLayout 加入到 ScrollView 中
    			scrollV.addView(layout);

    		   ImageButton btnimageBnext = (ImageButton) findViewById(R.id.imageBnext);     
    	       // On press, sends the playlist command; it uses the gvapp value captured earlier in
    	       // onCreate.
    	       btnimageBnext.setOnTouchListener(new OnTouchListener() {
    	           @Override            
    	           public boolean onTouch(View v, MotionEvent event) {            	
    	                   if(event.getAction() == MotionEvent.ACTION_DOWN) {  
    	                	   
    	        	      	String temp1="<cmd>plci</cmd><par>playlist</par>"; 
    	        			gvapp.put("key", temp1);
    	        			gvapp.put("flag", "yes");
    	
    	        	      	
    	                   }else {          
    	                      return false;            
    	                   }                                                         
    	                   return false;            
    	           }
    	       });
    			
    			
               for (int rowNum = 0; rowNum <= (arylen-1-2); rowNum++) 
               {	        			
  		        // The tag lets each row's listener find its own index in the shared arrays.
  		        imageBtn[rowNum].setTag(rowNum);
                imageBtn[rowNum].setOnTouchListener(new OnTouchListener() {
          	       @Override            
          	       public boolean onTouch(View v, MotionEvent event) {            
          	    	        int i=(Integer)v.getTag();
          	     	       gvapp=(MyGlobalValue)getApplication();   
          	               // A press always shows the unchecked drawable first; the release branch
          	               // then decides the final look from flag[i]. Returning false keeps the
          	               // button's own touch handling active, which is how the later ACTION_UP
          	               // still reaches this listener.
          	               if(event.getAction() == MotionEvent.ACTION_DOWN) {	                            	                	                	                                    		                 
                               imageBtn[i].setImageDrawable(getResources().getDrawable(R.drawable.public_btn_check_off_disable));                                                    		                 	                	  	                                                    		                                  	            
          	               }
          	               else if(event.getAction() == MotionEvent.ACTION_UP) {		                              	   	                            
                              // Folder rows, including row 0, never set flag[i], so every release
                              // on a folder opens the dialog. File rows toggle between checked and
                              // unchecked on each release.
                              if(flag[i]==0)
                              {                	                  
          	                    String temp1;  
          	    	            String tt1="你想要："; 
          	    	            String tt2="播放文件夹";           	    	       
          	    	            String tt3="取消";            	
          	    	            if(!isChineseLocale())
          	    	            {                		                                      		 
          	    	    		  tt1="You want to:"; 
          	    	    		  tt2="Play folder";           	    	    		    
          	    	    		  tt3="Cancel"; 
          	    	            }                            	              		   
          	    	    		// Stores the row before the dialog opens, because the dialog
          	    	    		// listener runs later and reads it from the array.
          	    	    		isfolderplayflg[0]=0;
          	                    isfolderplayflg[1]=i;
          	                    
          	                	if(i<(myfilepos-1))
          	                	{//说明是目录    		                                          	                		
          	                		AlertDialog.Builder builder = new AlertDialog.Builder(ValueForMain3.this);                                                	  	           		
          	                		builder.setMessage(tt1);  		
          	                			
          	                		// Only this negative button ("Play folder") sends anything: a
          	                		// gefs command with the folder entry as is, which for row 0 is
          	                		// the current path itself.
          	                		builder.setNegativeButton(tt2, 
          	                    		new DialogInterface.OnClickListener() {                        			 
          	                    			public void onClick(DialogInterface dialog, int which) {                        	
         	                        				isfolderplayflg[0]=1;
         	                        				String temp2;                                           	                                      	                                        	                                        															               	                                     												       										                                       	
          	                        			    if(isfolderplayflg[1]<(myfilepos-1))
          	                                        {//说明是目录    		                                          	                		
          	                                            temp2="<cmd>gefs</cmd><par>"+tempary[isfolderplayflg[1]]+"</par>";  
          	                                        }
          	                                        else
          	                                        {//说明是文件 		                                        
          	                        				    temp2="<cmd>gefs</cmd><par>"+tempary[0]+"\\"+tempary[isfolderplayflg[1]]+"</par>";  		                                        	
          	                  		                }
           	                        				gvapp.put("key", temp2);
           	                        				gvapp.put("flag", "yes");               	                        				
        				
          	                        				dialog.dismiss();   //点击事件完成后需要销毁当前的窗体
          	             	                    }
                              
          	                      });
          	                
          	                     	                		      
          	                     // The positive button only closes the dialog, and no command is
          	                     // written.
          	                     builder.setPositiveButton(tt3,
          	                    		new DialogInterface.OnClickListener() {                        			 
        	                         		public void onClick(DialogInterface dialog, int which) {
          	                        			dialog.dismiss();
     	                                    }
          	                      });
          	                	
          	                		builder.create().show();	
          	                	}
          	                	else
          	                	{
          	                	    // Checking a file shows the star and sends seon with the path
          	                	    // joined as tempary[0]+"\"+name; in the example, x.mp3 becomes
          	                	    // C:\a\x.mp3.
          	                	    flag[i]=1;                	   			                               	                    	                
                                	imageBtn[i].setImageDrawable(getResources().getDrawable(R.drawable.score_star_small)); 
                                	
                                	if(i<(myfilepos-1))
                                    {//说明是目录    		                                          	                		
                                        temp1="<cmd>seon</cmd><par>"+tempary[i]+"</par>";  
                                    }
                                    else
                                    {//说明是文件 		                                        
           				                temp1="<cmd>seon</cmd><par>"+tempary[0]+"\\"+tempary[i]+"</par>";  	
           				            }
           				            gvapp.put("key", temp1);
           				            gvapp.put("flag", "yes");	                        	                	    		                        			                             		                            
          	                    }
                              	
                              }
                              else
                              {            
               				   // A release on a checked row clears it and sends seof2 with the
               				   // same path form used for seon.
               				   flag[i]=0;
               				   imageBtn[i].setImageDrawable(getResources().getDrawable(R.drawable.public_btn_check_off_disable));
               				   String temp1;
                              	
                               if(i<(myfilepos-1))
                               {//说明是目录    		                                          	                		
                                   temp1="<cmd>seof2</cmd><par>"+tempary[i]+"</par>";  
                               }
                               else
                               {//说明是文件 		                                        
               				       temp1="<cmd>seof2</cmd><par>"+tempary[0]+"\\"+tempary[i]+"</par>";  	
               				   }
               				   gvapp.put("key", temp1);
               				   gvapp.put("flag", "yes");	                        	                	    		                        			                             		                            
                              }
          	                                                                            
          	                    return false;            		                            
          	               } 
          		           return false;     
          	        }	
                 });	  //imageBtn   			
              
  		        Btn[rowNum].setTag(rowNum);
                Btn[rowNum].setOnClickListener(new OnClickListener() {
                    @Override           
                    public void onClick(View arg0) {            
					        // The row index comes from the tag set just above, not from the view
					        // id shared by both buttons.
					        int i=(Integer)arg0.getTag();																	
				            UserPotPos=i;
				            
				            Btn[i].setBackgroundColor(Color.parseColor("#F5F5DC")); //BEIGE	
				            imageBtn[i].setBackgroundColor(Color.parseColor("#F5F5DC")); //BEIGE	
						    // remlastputdownbuttonno is -1 until the first click. The range check
						    // keeps the restore within the rows that were created; a row tapped
						    // again keeps its highlight.
						    if(remlastputdownbuttonno!=-1 && remlastputdownbuttonno!=i)
						    {
						       if(remlastputdownbuttonno<=(arylen-1-2))
						       {                 	   
						          if(remlastputdownbuttonno % 2 == 0)
								  {
								     Btn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#EDF5FF"));
								     imageBtn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#EDF5FF"));
								  }
								    
								  else 
								  {
									 Btn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#ffffff")); 
									 imageBtn[remlastputdownbuttonno].setBackgroundColor(Color.parseColor("#ffffff"));  
								  }
						       }
						    }
						 
							remlastputdownbuttonno=i;    					 
  
                            // Folder rows and row 0 send their entry unchanged, while file rows
                            // are joined to the current path. Example: tapping row 2 sends
                            // "<cmd>geff</cmd><par>C:\a\x.mp3</par>".
                            String Temp;
                          	gvapp=(MyGlobalValue)getApplication();
                          	if(i<(myfilepos-1))
                          	{
                          	   Temp="<cmd>geff</cmd><par>"+tempary[i]+"</par>";  
                          	}
                          	else
                          	{
           				       Temp="<cmd>geff</cmd><par>"+tempary[0]+"\\"+tempary[i]+"</par>";  				              	                   			
          				    }
          				    gvapp.put("key", Temp);
          	      		    gvapp.put("flag", "yes");
                    }
               }); //Btn  	    			
				
               }          		
      	}        		
      	
      }  //if(tempary[0].equals("myfolders")
	  
   }
  }
  
  
  
	  /**
	    * 获取本地语言环境的语言
	    * <p>中文按地域返回 zh-CN 或 zh-TW，其他地域返回 zh</p>
	    * <p>诸如英文等返回 en</p>
	    * <p>葡萄牙语按地域返回 pt-BR 或 pt-PT</p>
	    * @return 语言代码
	    */
	  private String getLanguageEnv()
	  {
	      Locale l = Locale.getDefault();
	      String language = l.getLanguage();
	      // The country is lowercased so that "CN" and "cn" both match; languages other than zh
	      // and pt are returned unchanged.
	      String country = l.getCountry().toLowerCase();
	      if ("zh".equals(language))
	      {
	         if ("cn".equals(country))
	         {
	             language = "zh-CN";
	         }
	         else if ("tw".equals(country))
	         {
	             language = "zh-TW";
	         }
	      }
	      else if ("pt".equals(language))
	      {
	         if ("br".equals(country))
	         {
	              language = "pt-BR";
	         }
	         else if ("pt".equals(country))
	         {
	             language = "pt-PT";
	         }
	      }
	      return language;
	  }
	  /**
	   * True only for zh-CN and zh-TW. A zh locale from any other country yields plain "zh", so it
	   * gets the English texts.
	   */
	  public boolean isChineseLocale() {  	
			String language=getLanguageEnv();	

			if( (language!=null)&&((language.trim().equals("zh-CN"))||(language.trim().equals("zh-TW")))  )
			{	       	                   
				return true;
			}
			else
			{
				return false;
			}
	    }
}
