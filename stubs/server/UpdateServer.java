// Stand-in for the update server (AppUtils.APK_URL + UPDATE_URL_FORMAT), which these machines can't
// reach: on 127.0.0.1 (ClaimServer's HTTP loop) it answers /apk/update?imei=&imsi=&channel=&package=
// &version= with the version named in its release file when that is newer than the asked version
// (numbers compared part by part: 1.10 > 1.9), else with an empty body; a request without version is
// refused (400). Run: java -cp target/classes server.UpdateServer PORT FILE (and
// -Dsdclip.apk_url=http://127.0.0.1:PORT/apk for the app).
package server;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;

public class UpdateServer extends ClaimServer {
	static final String UPDATE_PATH = "/apk/update?";

	public UpdateServer(int port, File release) throws IOException {
		super(port, release);
	}

	public static void main(String[] args) throws IOException {
		System.out.println(new UpdateServer(Integer.parseInt(args[0]), new File(args[1])).getUrl() + "/apk");
	}

	@Override
	byte[] answer(String target) throws IOException {
		if (target == null || !target.startsWith(UPDATE_PATH)) {
			return response(target == null ? 400 : 404, "");
		}
		String asked = null;
		for (String pair : target.substring(UPDATE_PATH.length()).split("&")) {
			if (pair.startsWith("version=")) {
				asked = URLDecoder.decode(pair.substring("version=".length()), "UTF-8");
			}
		}
		if (asked == null || asked.isEmpty()) {
			return response(400, "");
		}
		String release = new String(Files.readAllBytes(record.toPath()), "UTF-8").trim();
		return response(200, newer(release, asked) ? release : "");
	}

	static boolean newer(String release, String asked) {
		String[] a = release.split("\\."), b = asked.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}
}
