/*
 * Stand-in for the city portal's web API, which can't be reached here. A small server on the JDK's
 * HttpServer that answers every endpoint the app calls, by path, from its seed data
 * (portal-data.json beside this file) and the request. What is posted is kept in memory.
 * The app reaches it through the JVM's proxy settings (http.proxyHost/http.proxyPort).
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalServer {

	/** The seed data, changed in place by what is posted. */
	public final JSONObject data;
	private final HttpServer server;
	private final Random random = new Random();
	private int nextMessage = 1;

	public PortalServer(int port, String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		PortalServer portal = new PortalServer(port, "stubs/portal/portal-data.json");
		System.out.println("Portal stand-in on 127.0.0.1:" + portal.getPort());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		try {
			JSONObject request = type != null && type.startsWith("application/json") ? new JSONObject(body) : form(body);
			if (path.startsWith("/drosin_cms/upload/")) {
				send(exchange, "image/png", image(path));
			} else if (path.equals("/drosin_cms/download/ylportal.apk")) {
				send(exchange, "application/vnd.android.package-archive", apk());
			} else if (path.startsWith("/ggfw/eventDetails/")) {
				JSONObject event = find(data.getJSONArray("events"), "id", path.substring(path.lastIndexOf('/') + 1));
				send(exchange, event == null ? new JSONObject() : event);
			} else {
				Object answer = answer(path.substring(path.lastIndexOf('/') + 1), request);
				if (answer == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					send(exchange, answer);
				}
			}
		} catch (JSONException e) {
			exchange.sendResponseHeaders(400, -1);
		}
		exchange.close();
	}

	private Object answer(String endpoint, JSONObject request) throws JSONException {
		switch (endpoint) {
			case "findInfoList": {
				String title = request.optString("title");
				List<JSONObject> items = new ArrayList<>();
				for (JSONObject news : filter(data.getJSONArray("news"), "column", request.optString("id"))) {
					if (news.getString("title").contains(title)) {
						items.add(news);
					}
				}
				return new JSONObject().put("state", "1")
						.put("Listinfo", pick(page(items, request), "id", "title", "thumbUrl", "showTime"));
			}
			case "findInfoDetails":
			case "findGkInfoDetails": {
				JSONObject item = find(data.getJSONArray(endpoint.equals("findInfoDetails") ? "news" : "disclosure"),
						"id", request.optString("id"));
				if (item == null) {
					return new JSONObject().put("state", "0");
				}
				item.put("hits", item.optInt("hits") + 1);
				return new JSONObject().put("state", "1").put("Entity", item);
			}
			case "searchByKeyName": {
				JSONArray found = new JSONArray();
				String keyword = request.optString("keyword");
				JSONArray news = data.getJSONArray("news");
				for (int i = 0; i < news.length(); i++) {
					JSONObject item = news.getJSONObject(i);
					if (!keyword.isEmpty() && item.getString("title").contains(keyword)) {
						found.put(new JSONObject().put("id", item.get("id")).put("title", item.get("title"))
								.put("content", item.get("infoContent"))
								.put("url", "http://www.portal.example/drosin_cms/info/" + item.get("id")));
					}
				}
				return new JSONObject().put("state", "1").put("Listinfo", found);
			}
			case "findGkGgmlInfoList": {
				JSONArray list = new JSONArray();
				for (JSONObject item : page(filter(data.getJSONArray("disclosure"), "column", request.optString("id")), request)) {
					list.put(new JSONObject()
							.put("infoBean", pick(item, "id", "title", "leaderJob", "showTime"))
							.put("gkInfoBean", pick(item, "isDetails")));
				}
				return new JSONObject().put("state", "1").put("Listinfo", list);
			}
			case "eventList.jspx":
				return new JSONObject().put("eventList",
						pick(page(filter(data.getJSONArray("events"), "category", request.optString("id")), request), "id", "title"));
			case "findAppealMessageList": {
				List<JSONObject> items = new ArrayList<>();
				String tid = request.optString("tid");
				for (JSONObject message : filter(data.getJSONArray("messages"), "mid", request.optString("mid"))) {
					if (tid.isEmpty() || tid.equals(message.optString("tid"))) {
						items.add(message);
					}
				}
				items.sort((a, b) -> b.optString("msgAddTime").compareTo(a.optString("msgAddTime")));
				return array(new JSONObject().put("state", 1).put("Listinfo",
						pick(page(items, request), "id", "msgTitle", "msgAcceptDtime", "msgAddTime", "msgStatus")));
			}
			case "findAppealMessageDetailsById": {
				JSONObject message = find(data.getJSONArray("messages"), "id", request.optString("msgId"));
				if (message == null) {
					return array(new JSONObject().put("state", 0).put("msg", "留言不存在"));
				}
				JSONObject entity = new JSONObject(message.toString());
				entity.remove("queryCode");
				return array(new JSONObject().put("state", 1).put("Entity", entity));
			}
			case "getMsgByQueryCode": {
				JSONObject message = find(data.getJSONArray("messages"), "queryCode", request.optString("queryCode"));
				if (message == null) {
					return array(new JSONObject().put("state", 0).put("msg", "暂无数据"));
				}
				return array(new JSONObject().put("state", 1)
						.put("Entity", pick(message, "id", "msgTitle", "msgAddTime", "msgStatus")));
			}
			case "addAppealMessage":
				return array(addMessage(request));
			case "addSatisDimenScore":
				return array(rate(request));
			case "getDeptOrLeaderByMidPage":
				return array(new JSONObject().put("ListInfo",
						data.getJSONObject("departments").optJSONArray(request.optString("modelId"))));
			case "findDictionaryListByCode":
				return new JSONObject().put("ListInfo", data.getJSONObject("dictionary").optJSONArray(request.optString("dicode")));
			case "findAppVersion":
				return new JSONObject().put("state", "1").put("Entity", data.getJSONObject("version"));
			default:
				return null;
		}
	}

	private JSONObject addMessage(JSONObject request) throws JSONException {
		for (String required : new String[]{"modelId", "userName", "msgTitle", "msgContent"}) {
			if (request.optString(required).isEmpty()) {
				return new JSONObject().put("state", 0).put("msg", "请填写完整的留言信息");
			}
		}
		JSONArray messages = data.getJSONArray("messages");
		String code;
		do {
			code = String.valueOf(10000000 + random.nextInt(90000000));
		} while (find(messages, "queryCode", code) != null);
		JSONObject department = find(data.getJSONObject("departments").optJSONArray(request.getString("modelId")),
				"id", request.optString("submitDeptId"));
		JSONObject message = pick(request, "userName", "userPhone", "userEmail", "userAddress", "userIDCard",
				"msgTitle", "msgContent", "msgIsOpen", "hotReply", "submitDeptId")
				.put("id", "new" + nextMessage++)
				.put("mid", request.getString("modelId"))
				.put("tid", request.optString("sqGoalId"))
				.put("submitDeptName", department == null ? "" : department.getString("deptName"))
				.put("msgStatus", "1")
				.put("msgAddTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
				.put("msgAcceptDtime", "").put("msgDoDeptName", "").put("msgDoContent", "")
				.put("degreeOfSatisfaction", "0")
				.put("queryCode", code);
		messages.put(message);
		return new JSONObject().put("state", 1).put("msg", "提交成功").put("query_code", code);
	}

	/** A score counts only with the message's own query code, once, for a finished message. */
	private JSONObject rate(JSONObject request) throws JSONException {
		JSONObject message = find(data.getJSONArray("messages"), "id", request.optString("msgId"));
		int score = request.optInt("score");
		String refusal = null;
		if (message == null || !message.getString("queryCode").equals(request.optString("queryCode"))) {
			refusal = "查询码不正确";
		} else if (!"0".equals(message.getString("degreeOfSatisfaction"))) {
			refusal = "该留言已评价";
		} else if ("1".equals(message.getString("msgStatus"))) {
			refusal = "留言尚未办结";
		} else if (score < 1 || score > 5) {
			refusal = "评分应为1至5";
		}
		if (refusal != null) {
			return new JSONObject().put("state", 0).put("msg", refusal);
		}
		message.put("degreeOfSatisfaction", String.valueOf(score));
		return new JSONObject().put("state", 1).put("msg", "评价成功");
	}

	private static List<JSONObject> filter(JSONArray array, String key, String value) throws JSONException {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			if (value.equals(array.getJSONObject(i).optString(key))) {
				list.add(array.getJSONObject(i));
			}
		}
		return list;
	}

	private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
		List<JSONObject> found = array == null ? new ArrayList<>() : filter(array, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	private static List<JSONObject> page(List<JSONObject> items, JSONObject request) {
		int size = request.optInt("pagesize", 10);
		int from = Math.max(0, (request.optInt("pageindex", 1) - 1) * size);
		return items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
	}

	private static JSONObject pick(JSONObject item, String... keys) throws JSONException {
		JSONObject picked = new JSONObject();
		for (String key : keys) {
			if (item.has(key)) {
				picked.put(key, item.get(key));
			}
		}
		return picked;
	}

	private static JSONArray pick(List<JSONObject> items, String... keys) throws JSONException {
		JSONArray array = new JSONArray();
		for (JSONObject item : items) {
			array.put(pick(item, keys));
		}
		return array;
	}

	private static JSONArray array(JSONObject object) {
		return new JSONArray().put(object);
	}

	private static JSONObject form(String body) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return new JSONObject(fields);
	}

	/** A picture of one colour, taken from its name. */
	private static byte[] image(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
		int rgb = path.hashCode() & 0xffffff;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** The newest version's package: its name and version, repeated to the size the data gives. */
	private byte[] apk() throws JSONException {
		JSONObject version = data.getJSONObject("version");
		byte[] mark = ("ylportal " + version.getString("versionName") + "\n").getBytes(StandardCharsets.UTF_8);
		byte[] file = new byte[version.getInt("size")];
		for (int i = 0; i < file.length; i++) {
			file[i] = mark[i % mark.length];
		}
		return file;
	}

	private static void send(HttpExchange exchange, Object json) throws IOException {
		send(exchange, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
