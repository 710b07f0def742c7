// Stand-in for the app's backend: a loopback HTTP server answering the Retrofit APIs from seed.json.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Seed file (stubs/server/seed.json, on the class path):
 *  lists:     name -> records (each with an "id"), kept in memory and changed by writes
 *  endpoints: path -> result; a string "$name" inside is replaced by that list paged and filtered by the
 *             request, "#name" by the record whose "id"/"*_id" field equals that request parameter, "@user" by
 *             the logged-in user, "@base..." by the server's URL, "@p" by parameter p, "=x" by x's JSON text; {"$raw": x} answers x without the envelope
 *  whenPaid:  path -> result answered instead of the endpoint's once a test has marked an order paid
 *  writes:    path -> {"list", "op": add|update|delete, "key": parameter/field naming the record, "result"?}
 *  rules: login {path, codeField, code, user}; pay {create/sign/status: paths (bills making unpaid orders, signing them, reading them), order, signResult,
 *         modes: pay_method -> the channel's process mode}; auth: paths
 *  answering 90003 without a session token (sent in any header or a "token" parameter); ranges: parameter ->
 *  [field, ">=" | "<="] numeric filters.
 * Envelope: {"code":0,"msg":"ok","result":...}; non-zero code = failure (90003 = login expired).
 */
object BackendServer {
    private var http: HttpServer? = null
    private var base = ""
    private val gson = Gson()
    private val lists = ConcurrentHashMap<String, JsonArray>()
    private lateinit var seed: JsonObject
    private val sessions = ConcurrentHashMap<String, JsonObject>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val orders = ConcurrentHashMap<String, JsonObject>()
    private var nextId = 1000
    private val pagingKeys = setOf("P", "page", "pageNum", "page_num", "p")
    private val sizeKeys = setOf("S", "pageSize", "page_size", "size", "limit", "rows")
    private val keywordKeys = setOf("keyword", "keywords", "key", "kw", "search", "search_key", "title")
    private val ignored = setOf("token", "sign", "timestamp", "version")
    private val writeName = Regex("(?i)(add|publish|save|edit|update|del|follow|submit|grab|rob|comment|cancel|set|report|bind|upload|reply|send|close|collect|like)")
    private fun isWrite(name: String) = writeName.containsMatchIn(name) && !Regex("^(get|fetch|query|check|is|has)").containsMatchIn(name)

    /** Starts on 127.0.0.1 with a free port (once per JVM); returns the base URL ("http://127.0.0.1:N/") and sets "app.baseUrl". */
    @JvmStatic @Synchronized
    fun start(): String {
        http?.let { return base }
        // one server per JVM: a copy of this class in another class loader (Robolectric's sandbox) reuses it
        System.getProperty("server.running")?.let { System.setProperty("app.baseUrl", it); return it }
        load()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex -> try { handle(ex) } catch (e: Exception) { e.printStackTrace(); send(ex, 500, "text/plain", e.toString().toByteArray()) } }
        s.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.start()
        http = s
        base = "http://127.0.0.1:${s.address.port}/"
        System.setProperty("app.baseUrl", base)
        System.setProperty("server.running", base)
        return base
    }

    @JvmStatic @Synchronized
    fun stop() { http?.stop(0) ?: return; http = null; System.clearProperty("server.running"); reset() }

    /** Back to the seed: records, sessions, uploads and orders (of the server this class loader started). */
    @JvmStatic @Synchronized
    fun reset() { load(); sessions.clear(); files.clear(); orders.clear(); paid.clear() }

    /** Paid order ids, kept in the JVM's system properties (JDK types only) so that a test inside Robolectric's
     *  sandbox reaches a server started outside it. */
    @Suppress("UNCHECKED_CAST")
    private val paid: MutableSet<String>
        get() = System.getProperties().computeIfAbsent("server.paidOrders") { ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    /** Test-only: marks a payment order paid (the app never can). */
    @JvmStatic
    fun markPaid(orderId: String) { paid.add(orderId) }

    private fun load() {
        val text = BackendServer::class.java.getResourceAsStream("/server/seed.json")!!.reader(Charsets.UTF_8).readText()
        seed = JsonParser.parseString(text).asJsonObject
        lists.clear()
        seed.getAsJsonObject("lists").entrySet().forEach { (k, v) -> lists[k] = v.asJsonArray.deepCopy() }
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        if (path.startsWith("files/")) {
            val bytes = files[path] ?: return send(ex, 404, "text/plain", "not found".toByteArray())
            return send(ex, 200, "application/octet-stream", bytes)
        }
        val body = ex.requestBody.readBytes()
        val params = LinkedHashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        when {
            type.startsWith("multipart/") -> return reply(ex, 0, "ok", upload(type, body))
            type.contains("json") && body.isNotEmpty() -> runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }
                .getOrNull()?.entrySet()?.forEach { (k, v) -> params[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
            type.contains("urlencoded") -> parseForm(String(body, Charsets.UTF_8), params)
            ex.requestMethod == "PUT" && body.isNotEmpty() -> return reply(ex, 0, "ok", store(path.substringAfterLast('/'), body))
        }
        // the session token may come in any header (e.g. "token", "Authorization: Bearer ...") or a "token" parameter
        val user = (ex.requestHeaders.values.flatten().map { it.removePrefix("Bearer ") } + listOfNotNull(params["token"]))
            .firstNotNullOfOrNull { sessions[it] }
        val rules = seed.getAsJsonObject("rules")
        if (rules.getAsJsonArray("auth").any { it.asString == path } && user == null) return reply(ex, 90003, "登录已过期，请重新登录", JsonNull.INSTANCE)
        val login = rules.getAsJsonObject("login")
        if (path == login["path"].asString) return login(ex, params, login)
        val pay = rules.getAsJsonObject("pay")
        fun listed(key: String) = pay.getAsJsonArray(key).any { it.asString == path }
        if (listed("create") || listed("sign")) {
            // a bill's order is made once; signing reuses the order it names, else makes one
            val order = params["order_id"]?.let { orders[it] }?.takeIf { listed("sign") } ?: run {
                val id = "PO" + (++nextId)
                pay["order"].deepCopy().asJsonObject.apply {
                    addProperty("order_id", id); addProperty("pay_status", "0")
                    params.forEach { (k, v) -> if (k !in ignored && k != "order_id") addProperty(k, v) }
                    orders[id] = this
                }
            }
            val id = order["order_id"].asString
            if (listed("create")) return reply(ex, 0, "ok", order)
            // the channel's process mode ("modes": pay_method -> mode); WeChat pay ("4") reads the sign as a JSON object
            // of its pay fields, the others as key=value
            val mode = pay.getAsJsonObject("modes")?.get(params["pay_method"].orEmpty())?.asString
            val sign = if (mode == "4") gson.toJson(mapOf("appid" to "wx_standin", "mch_id" to "standin", "prepay_id" to id,
                "nonce_str" to UUID.randomUUID().toString().take(16), "time_stamp" to (System.currentTimeMillis() / 1000).toString(),
                "packageValue" to "Sign=WXPay", "sign" to "unpaid")) else "order_id=$id&status=unpaid"
            val r = pay["signResult"].deepCopy().asJsonObject.apply {
                addProperty("order_id", id); addProperty("sign", sign); mode?.let { addProperty("process_mode", it) }
            }
            return reply(ex, 0, "ok", r)
        }
        if (listed("status")) {
            val o = orders[params["order_id"]] ?: return reply(ex, 1, "订单不存在", JsonNull.INSTANCE)
            if (o["order_id"].asString in paid) o.addProperty("pay_status", "1")
            return reply(ex, 0, "ok", o)
        }
        seed.getAsJsonObject("writes")[path]?.asJsonObject?.let { return reply(ex, 0, "操作成功", write(it, params, user)) }
        // "whenPaid": path -> result once any order has been marked paid (by a test); else "endpoints"
        val result = seed.getAsJsonObject("whenPaid")?.get(path)?.takeIf { orders.keys.any { it in paid } }
            ?: seed.getAsJsonObject("endpoints")[path]
        when {
            result == null && (path.endsWith(".json") || path.endsWith(".html")) -> send(ex, 404, "text/plain", "not found".toByteArray())
            result == null && isWrite(path.substringAfterLast('/')) -> reply(ex, 0, "操作成功", JsonPrimitive(""))
            result == null -> reply(ex, 0, "ok", JsonNull.INSTANCE)
            result.isJsonObject && result.asJsonObject.has("\$raw") ->
                send(ex, 200, "application/json; charset=utf-8", fill(result.asJsonObject["\$raw"], params, user).toString().toByteArray())
            else -> reply(ex, 0, "ok", fill(result, params, user))
        }
    }

    private fun login(ex: HttpExchange, p: Map<String, String>, rule: JsonObject) {
        val code = p[rule["codeField"].asString].orEmpty()
        if (code.isEmpty()) return reply(ex, 1, "请输入验证码", JsonNull.INSTANCE)
        if (code != rule["code"].asString) return reply(ex, 1, "验证码错误", JsonNull.INSTANCE)
        val user = rule["user"].deepCopy().asJsonObject
        p["mobile"]?.let { user.addProperty("mobile", it) }
        val token = UUID.randomUUID().toString().replace("-", "")
        user.addProperty("token", token)
        sessions[token] = user
        reply(ex, 0, "登录成功", user)
    }

    private fun match(r: JsonElement, key: String, id: String?) =
        id != null && (r.asJsonObject[key]?.asString == id || r.asJsonObject["id"]?.asString == id)

    /** add: a record from "defaults" + the parameters; update: merges the parameters + "defaults" into the record [key] names; delete: removes it. */
    private fun write(rule: JsonObject, p: Map<String, String>, user: JsonObject?): JsonElement {
        val list = lists.getOrPut(rule["list"].asString) { JsonArray() }
        val key = rule["key"]?.asString ?: "id"
        var rec: JsonObject? = null
        synchronized(list) {
            when (rule["op"].asString) {
                "add" -> {
                    rec = JsonObject().also { r ->
                        val id = (++nextId).toString()
                        r.addProperty("id", id)
                        if (key != "id" && p[key] == null) r.addProperty(key, id)
                        rule["defaults"]?.asJsonObject?.entrySet()?.forEach { (k, v) -> r.add(k, v) }
                        p.forEach { (k, v) -> if (k !in ignored) r.addProperty(k, v) }
                        list.add(r)
                    }
                }
                "delete" -> list.removeAll { match(it, key, p[key]) }
                else -> rec = list.firstOrNull { match(it, key, p[key]) }?.asJsonObject
                    ?.also { r -> p.forEach { (k, v) -> if (k !in ignored && k != key) r.addProperty(k, v) }
                        rule["defaults"]?.asJsonObject?.entrySet()?.forEach { (k, v) -> r.add(k, v) } }
            }
        }
        // the reply: "result" of the rule (filled), else the record's id as a string (most writes are CommonResp<String>)
        return rule["result"]?.let { fill(it, p + mapOf("id" to (rec?.get("id")?.asString ?: "")), user) }
            ?: JsonPrimitive(rec?.get("id")?.asString ?: "")
    }

    /** Replaces "$list" by a filtered page and "#list" by one record; "@user" by the session's user. */
    private fun fill(e: JsonElement, p: Map<String, String>, user: JsonObject?): JsonElement = when {
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("$") -> page(e.asString.substring(1), p)
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("=") -> JsonPrimitive(fill(JsonPrimitive(e.asString.substring(1)), p, user).toString())
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("#") -> {
            val ids = p.filterKeys { it == "id" || (it.endsWith("_id") && it != "city_id") }
            lists[e.asString.substring(1)]?.firstOrNull { r -> ids.any { match(r, it.key, it.value) } } ?: JsonNull.INSTANCE
        }
        e.isJsonPrimitive && e.asString == "@user" -> user ?: JsonNull.INSTANCE
        e.isJsonPrimitive && e.asString.startsWith("@base") -> JsonPrimitive(base + e.asString.removePrefix("@base"))
        e.isJsonPrimitive && e.asString.startsWith("@") -> p[e.asString.substring(1)]?.let(::JsonPrimitive) ?: JsonNull.INSTANCE
        e.isJsonObject -> JsonObject().also { o ->
            e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, fill(v, p, user)) }
            val list = e.asJsonObject.entrySet().firstOrNull { it.value.isJsonPrimitive && it.value.asString.startsWith("$") }
            if (list != null && o.has("total")) o.addProperty("total", filtered(list.value.asString.substring(1), p).size)
        }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(fill(it, p, user)) } }
        else -> e
    }

    private fun filtered(name: String, p: Map<String, String>): List<JsonObject> {
        val all = lists[name]?.let { synchronized(it) { it.map { r -> r.asJsonObject } } } ?: return emptyList()
        val ranges = seed.getAsJsonObject("rules").getAsJsonObject("ranges")
        return all.filter { r ->
            p.all { (k, v) ->
                val range = ranges[k]?.asJsonArray
                when {
                    v.isEmpty() || k in pagingKeys || k in sizeKeys || k in ignored -> true
                    range != null -> {
                        val x = r[range[0].asString]?.asString?.toDoubleOrNull()
                        val bound = v.toDoubleOrNull()
                        x == null || bound == null || if (range[1].asString == ">=") x >= bound else x <= bound
                    }
                    k in keywordKeys -> r.entrySet().any { it.value.isJsonPrimitive && it.value.asString.contains(v) }
                    // a comma-joined value (several ids, e.g. the map's communities) matches any of its parts
                    r.has(k) -> r[k].isJsonPrimitive && (r[k].asString == v || r[k].asString in v.split(','))
                    else -> true
                }
            }
        }
    }

    private fun page(name: String, p: Map<String, String>): JsonArray {
        val rows = filtered(name, p)
        val page = p.entries.firstOrNull { it.key in pagingKeys }?.value?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = p.entries.firstOrNull { it.key in sizeKeys }?.value?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        return JsonArray().also { a -> rows.drop((page - 1) * size).take(size).forEach(a::add) }
    }

    private fun upload(type: String, body: ByteArray): JsonElement {
        val boundary = "--" + type.substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        var url: JsonElement = JsonNull.INSTANCE
        text.split(boundary).forEach { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val data = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            url = store(name, data)
        }
        return url
    }

    private fun store(name: String, data: ByteArray): JsonElement {
        val key = "files/" + UUID.randomUUID().toString().take(8) + "/" + name.ifEmpty { "file" }
        files[key] = data
        return JsonObject().apply { addProperty("url", base + key) }
    }

    private fun parseForm(s: String?, into: MutableMap<String, String>) {
        s?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            into[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun reply(ex: HttpExchange, code: Int, msg: String, result: JsonElement) {
        val o = JsonObject().apply { addProperty("code", code); addProperty("msg", msg); addProperty("message", msg); add("result", result) }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).toByteArray(Charsets.UTF_8))
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Runs the server alone until killed. */
    @JvmStatic fun main(args: Array<String>) {
        println("backend stand-in at " + start())
        Thread.currentThread().join()
    }
}
