package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ショップのサーバーの代役（スタンドイン）。
 * server.example / slotinfo.example / slotservice.example / vote.example / images.example の代わりに
 * このマシンの 80 番ポートで、アプリが呼ぶ URL に答える。内容は stubs/data のデータファイルを
 * リクエストごとに読み、端末登録と投票はメモリに保存し、ランキングは投じられた票から計算する。
 * 単独で起動：java stubserver.StubServer [データフォルダ]
 */
public class StubServer {
	private static final String TYPE_JSON = "application/json; charset=utf-8";
	private static final String TYPE_XML = "text/xml; charset=utf-8";

	private final HttpServer m_Server;
	private final File m_DataDir;
	private final List<String> m_aryRegistration = Collections.synchronizedList(new ArrayList<String>());
	private final List<String[]> m_aryVote = Collections.synchronizedList(new ArrayList<String[]>());
	private final List<String> m_aryRequestPath = Collections.synchronizedList(new ArrayList<String>());

	private StubServer(File dataDir, int nPort) throws IOException {
		m_DataDir = dataDir;
		m_Server = HttpServer.create(new InetSocketAddress("127.0.0.1", nPort), 0);
		m_Server.createContext("/", this::Handle);
		m_Server.start();
	}

	/** 起動する */
	public static StubServer Start(File dataDir) throws IOException {
		return new StubServer(dataDir, 80);
	}

	/** 停止する */
	public void Stop() {
		m_Server.stop(0);
	}

	public File GetDataDir() {
		return m_DataDir;
	}

	/** 受け取った登録ID */
	public List<String> GetRegistrations() {
		return new ArrayList<String>(m_aryRegistration);
	}

	/** 受け取った票 {device_id, point, entry_id, index_id} */
	public List<String[]> GetVotes() {
		return new ArrayList<String[]>(m_aryVote);
	}

	/** そのパスへの要求の数 */
	public int GetRequestCount(String strPath) {
		return Collections.frequency(new ArrayList<String>(m_aryRequestPath), strPath);
	}

	public static void main(String[] args) throws IOException {
		StubServer server = Start(new File(args.length > 0 ? args[0] : "stubs/data"));
		System.out.println("StubServer: http://127.0.0.1:80/ data=" + server.GetDataDir());
	}

	//--------------------------------------------------
	// リクエスト処理
	//--------------------------------------------------
	private void Handle(HttpExchange ex) throws IOException {
		try {
			String strPath = ex.getRequestURI().getPath();
			m_aryRequestPath.add(strPath);
			Map<String, String> params = ParseQuery(ex.getRequestURI().getRawQuery());
			if ("POST".equals(ex.getRequestMethod())) {
				params.putAll(ParseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			}
			switch (strPath) {
			case "/api/modules2.php":
				SendFile(ex, "menu.xml", TYPE_XML);
				break;
			case "/api/contents.php":
				SendFile(ex, params.getOrDefault("modid", "") + ".xml", TYPE_XML);
				break;
			case "/api/registration-gcm.php":
				m_aryRegistration.add(params.get("regid"));
				Send(ex, 200, "text/plain; charset=utf-8", String.valueOf(m_aryRegistration.size()).getBytes());
				break;
			case "/api/slot-info.php":
				SendFile(ex, "slot-info.json", TYPE_JSON);
				break;
			case "/api/voteindex.php":
				SendFile(ex, "vote-events.json", TYPE_JSON);
				break;
			case "/api/voteentry.php":
				SendFile(ex, "vote-entries.json", TYPE_JSON);
				break;
			case "/api/vote.php":
				m_aryVote.add(new String[] { params.get("device_id"), params.get("point"), params.get("entry_id"), params.get("index_id") });
				Send(ex, 200, TYPE_JSON, "{\"result\":\"ok\"}".getBytes());
				break;
			case "/api/vote_index.php":
				Send(ex, 200, TYPE_JSON, Ranking(params.get("index_id")).getBytes(StandardCharsets.UTF_8));
				break;
			default:
				if (strPath.startsWith("/img/")) {
					SendFile(ex, strPath.substring(1), "image/png");
				} else {
					Send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
				}
				break;
			}
		} catch (JSONException e) {
			Send(ex, 500, "text/plain; charset=utf-8", e.toString().getBytes());
		}
	}

	/** イベントのエントリーを投票ポイントの多い順に並べる */
	private String Ranking(String strIndexID) throws IOException, JSONException {
		JSONArray aryEntry = new JSONArray(new String(Files.readAllBytes(new File(m_DataDir, "vote-entries.json").toPath()), StandardCharsets.UTF_8));
		List<JSONObject> aryCandidate = new ArrayList<JSONObject>();
		for (int i = 0; i < aryEntry.length(); i++) {
			JSONObject entry = aryEntry.getJSONObject(i);
			if (!entry.optString("index_id").equals(strIndexID)) continue;
			int nPoint = 0;
			for (String[] vote : GetVotes()) {
				if (entry.getString("id").equals(vote[2]) && strIndexID.equals(vote[3])) nPoint += Integer.parseInt(vote[1]);
			}
			JSONObject candidate = new JSONObject();
			candidate.put("entry_id", entry.getString("id"));
			candidate.put("name", entry.getString("name"));
			candidate.put("text", entry.getString("text"));
			candidate.put("image", entry.getString("image"));
			candidate.put("point", nPoint);
			aryCandidate.add(candidate);
		}
		aryCandidate.sort((a, b) -> b.optInt("point") - a.optInt("point"));
		return new JSONObject().put("info", new JSONArray().put(new JSONObject().put("candidate", new JSONArray(aryCandidate)))).toString();
	}

	private void SendFile(HttpExchange ex, String strName, String strType) throws IOException {
		File file = new File(m_DataDir, strName);
		if (strName.contains("..") || !file.isFile()) {
			Send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
		} else {
			Send(ex, 200, strType, Files.readAllBytes(file.toPath()));
		}
	}

	private static void Send(HttpExchange ex, int nStatus, String strType, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", strType);
		ex.sendResponseHeaders(nStatus, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static Map<String, String> ParseQuery(String strQuery) {
		Map<String, String> map = new HashMap<String, String>();
		if (strQuery == null) return map;
		for (String pair : strQuery.split("&")) {
			int n = pair.indexOf('=');
			if (n > 0) map.put(URLDecoder.decode(pair.substring(0, n), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(n + 1), StandardCharsets.UTF_8));
		}
		return map;
	}
}
