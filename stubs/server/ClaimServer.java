// Stand-in for the prize-claim server (AppUtils.SERVER_URL + ZhongjiangInfoServlet), which these
// machines can't reach: a small HTTP server on 127.0.0.1 that takes a claim (a GET with name,
// phoneNum, address, jiangpin, imei and time), appends it to a record file as one tab-separated
// line and answers 200; a claim without name, phone number, address or prize is refused with 400.
// Run: java -cp target/classes server.ClaimServer PORT FILE (and -Dsdclip.server_url=
// http://127.0.0.1:PORT for the app).
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ClaimServer implements Runnable {
	static final String PATH = "/Interface4SdClip/servlet/ZhongjiangInfoServlet";
	static final String[] FIELDS = { "name", "phoneNum", "address", "jiangpin", "imei", "time" };
	private final ServerSocket socket;
	final File record;

	public ClaimServer(int port, File record) throws IOException {
		this.record = record;
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		new Thread(this).start();
	}

	public static void main(String[] args) throws IOException {
		System.out.println(new ClaimServer(Integer.parseInt(args[0]), new File(args[1])).getUrl());
	}

	public String getUrl() {
		return "http://127.0.0.1:" + socket.getLocalPort();
	}

	public void close() throws IOException {
		socket.close();
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
				String line = in.readLine();
				for (String header = line; header != null && !header.isEmpty(); header = in.readLine()) {
				}
				// The query may hold raw spaces (time), so the target runs up to the last space.
				client.getOutputStream().write(answer(line == null ? null : line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '))));
			} catch (IOException | RuntimeException e) {
				// a broken request or the closed socket: go on or end
			}
		}
	}

	/** The whole HTTP answer to a request for target (null: the request had no line). */
	byte[] answer(String target) throws IOException {
		return response(target == null ? 400 : claim(target), "");
	}

	static byte[] response(int status, String body) throws IOException {
		byte[] content = body.getBytes("UTF-8");
		return ("HTTP/1.1 " + status + " \r\nContent-Length: " + content.length + "\r\nConnection: close\r\n\r\n" + body).getBytes("UTF-8");
	}

	private synchronized int claim(String target) throws IOException {
		if (!target.startsWith(PATH + "?")) {
			return 404;
		}
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : target.substring(PATH.length() + 1).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		StringBuilder entry = new StringBuilder();
		for (int i = 0; i < FIELDS.length; i++) {
			String value = query.get(FIELDS[i]);
			if ((value == null || value.isEmpty()) && i < 4) {
				return 400;
			}
			entry.append(value == null ? "" : value).append(i < FIELDS.length - 1 ? "\t" : "\n");
		}
		try (OutputStream out = new FileOutputStream(record, true)) {
			out.write(entry.toString().getBytes("UTF-8"));
		}
		return 200;
	}
}
