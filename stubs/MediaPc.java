/*
 * A stand-in for the PC media program that the app remote-controls, which can't be had here.
 * It answers the app's commands from this machine's folders and a channels file; playing media
 * and switching the TV are devices, so it prints what it would play or switch.
 *
 *   java stubs/MediaPc.java [PORT] HARD_DRIVE_FOLDER MY_MEDIA_FOLDER CHANNELS_FILE
 *
 * PORT defaults to MainActivity.PORT. The hard drive shows as C: and My Media as D:, with "\" in
 * paths as on a PC. It listens on the loopback address only.
 */
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaPc {
	private static final Pattern COMMAND = Pattern.compile("<cmd>(.*)</cmd><par>(.*)</par>", Pattern.DOTALL);
	private final File[] roots;
	private final String[] drives = { "C:", "D:" };
	private final List<String[]> channels = new ArrayList<>();
	private final List<String> playlist = new ArrayList<>();
	private File lastFolder;

	MediaPc(File hardDrive, File myMedia, File channelsFile) throws IOException {
		roots = new File[] { hardDrive.getCanonicalFile(), myMedia.getCanonicalFile() };
		lastFolder = roots[0];
		for (String line : Files.readAllLines(channelsFile.toPath(), StandardCharsets.UTF_8)) {
			String[] fields = line.trim().split("\\s+", 3);
			if (fields.length == 3 && !line.startsWith("#")) {
				channels.add(fields);
			}
		}
	}

	public static void main(String[] args) throws IOException {
		int at = args.length - 3;
		int port = at > 0 ? Integer.parseInt(args[0]) : 8899;
		MediaPc pc = new MediaPc(new File(args[at]), new File(args[at + 1]), new File(args[at + 2]));
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("listening on " + server.getLocalSocketAddress());
			while (true) {
				try (Socket connection = server.accept()) {
					String command = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
					System.out.println("received: " + command);
					connection.getOutputStream().write(pc.answer(command).getBytes(StandardCharsets.UTF_8));
				} catch (IOException e) {
					System.out.println("connection failed: " + e);
				}
			}
		}
	}

	/** The reply to one command; a command with nothing to list gets an empty one. */
	String answer(String command) throws IOException {
		Matcher m = COMMAND.matcher(command.trim());
		if (!m.matches()) {
			return "";
		}
		String cmd = m.group(1), par = m.group(2);
		switch (cmd) {
		case "tvsl":
			System.out.println("switch TV to channel " + par);
			return "";
		case "getv":
			StringBuilder reply = new StringBuilder("mytvls]]").append(par);
			for (String[] channel : channels) {
				if (par.equals("all") || par.equals("tvtype" + channel[0])) {
					reply.append("]]").append(channel[2]).append("]]").append(channel[1]);
				}
			}
			return reply.append("]]end").toString();
		case "geff":
			File target = par.equals("mainpath") ? roots[0] : par.equals("mydocpath") ? roots[1]
					: par.equals("upfolderpath") ? up(lastFolder) : local(par);
			if (target != null && target.isDirectory()) {
				lastFolder = target;
				return list("myfolders", folders(target));
			}
			if (target != null) {
				play(target);
			}
			return "";
		case "gefs":
			File folder = local(par);
			if (folder != null && folder.isDirectory()) {
				play(folder);
			}
			return "";
		case "seon":
			if (local(par) != null && !playlist.contains(par)) {
				playlist.add(par);
			}
			return "";
		case "seof":
		case "seof2":
			playlist.remove(par);
			return "";
		case "plci":
			if (par.equals("clearpl")) {
				playlist.clear();
			}
			return list("myplaylist", playlist);
		case "pdpl":
			for (String entry : playlist) {
				File file = local(entry);
				if (file != null) {
					play(file);
				}
			}
			return "";
		default:
			return "";
		}
	}

	/** HEADER]]CURRENT_FOLDER]]ENTRY...]]myfiles]]FILE_NAME...]]end, for the last listed folder. */
	private String list(String header, List<String> entries) throws IOException {
		StringBuilder reply = new StringBuilder(header).append("]]").append(pc(lastFolder));
		for (String entry : entries) {
			reply.append("]]").append(entry);
		}
		reply.append("]]myfiles");
		for (File file : files(lastFolder)) {
			reply.append("]]").append(file.getName());
		}
		return reply.append("]]end").toString();
	}

	private List<String> folders(File folder) throws IOException {
		List<String> paths = new ArrayList<>();
		for (File child : sorted(folder)) {
			if (child.isDirectory()) {
				paths.add(pc(child));
			}
		}
		return paths;
	}

	private List<File> files(File folder) {
		List<File> files = new ArrayList<>();
		for (File child : sorted(folder)) {
			if (child.isFile()) {
				files.add(child);
			}
		}
		return files;
	}

	private static File[] sorted(File folder) {
		File[] children = folder.listFiles();
		if (children == null) {
			return new File[0];
		}
		Arrays.sort(children);
		return children;
	}

	/** Plays a file, or a folder's files in order. */
	private void play(File file) throws IOException {
		if (file.isDirectory()) {
			for (File inFolder : files(file)) {
				play(inFolder);
			}
		} else if (file.isFile()) {
			System.out.println("play " + pc(file));
		}
	}

	/** The parent folder, never above the root that holds the folder. */
	private File up(File folder) {
		for (File root : roots) {
			if (folder.equals(root)) {
				return root;
			}
		}
		return folder.getParentFile();
	}

	/** A PC path as this machine's file, or null where it lies outside both folders. */
	private File local(String pcPath) throws IOException {
		for (int i = 0; i < roots.length; i++) {
			if (pcPath.startsWith(drives[i])) {
				String rest = pcPath.substring(drives[i].length()).replace('\\', File.separatorChar);
				File file = new File(roots[i], rest).getCanonicalFile();
				if (file.toPath().startsWith(roots[i].toPath())) {
					return file;
				}
			}
		}
		return null;
	}

	/** This machine's file as a PC path under the drive of the innermost folder that holds it. */
	private String pc(File file) throws IOException {
		String path = file.getCanonicalPath();
		int best = -1;
		for (int i = 0; i < roots.length; i++) {
			if (file.toPath().startsWith(roots[i].toPath())
					&& (best < 0 || roots[i].toPath().startsWith(roots[best].toPath()))) {
				best = i;
			}
		}
		return drives[best] + path.substring(roots[best].getPath().length()).replace(File.separatorChar, '\\');
	}
}
