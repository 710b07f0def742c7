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
 *             request ("$name?field=@src" instead: the rows whose field is one of src's comma-joined values, src
 *             being any "@" form below, or a literal; "$name&p=l.f" instead: paged with p's values read as ids of
 *             list l's records, standing for their field f), "#name" by the record whose "id"/"*_id" field equals that
 *             request parameter (none given: the caller's own, by "user_id"; "#a,b" looks in each list; "#name@p":
 *             by parameter p; "#name.f": that record's field f), "@user" by the logged-in user's record (of list
 *             "users"; "@user.f" its field f), "@base..." by the server's URL, "@p" by parameter p ("@today", "@now":
 *             the date, the date and time), "=x" by x's JSON text, "^name" by that list's latest record (null while
 *             it is empty; "^name.f" its field f; "^-name": also taken out of the list, a notice told once);
 *             {"$record": "#...", k: v...} is that record with k added; {"$raw": x} answers x without the envelope
 *  whenPaid:  path -> result answered instead of the endpoint's once the caller has a paid order (a test's markPaid)
 *             that matches rules.pay.paidFor[path] (its fields, "_path": the path that made it); filled with the
 *             order's fields as parameters
 *  writes:    path -> rule, or a list of rules (the first whose "if" parameters match and whose record exists applies):
 *             {"list", "op": add|update|delete|move|copy, "key": parameter/field naming the record (a comma-joined
 *             value names several), "each": a parameter holding a JSON list, of whose items an add makes one record
 *             each (the item's fields fill "set" as parameters do), "to": list a move/copy puts the record in, "mark":
 *             fields a copy's source takes, "set": the fields written (else the
 *             parameters + "defaults"; both filled with the parameters and the record's fields), "require": {field:
 *             value, "msg"} the record must hold, "spend": {"field", "by": a number or the record's field (else a
 *             parameter's, refused unless a positive number), "msg"} taken from the caller's record (refused when
 *             short), "result"?}; an unmapped write fails naming its path
 *  files:     path under files/ -> {"width", "height", "color"}: a plain PNG served there
 *  rules: login {path, codeField, code, user (fields a new user's record starts from)}; pay {create/sign/status:
 *         paths (bills making unpaid orders, signing them, reading them), order, orderFor: path -> fields its
 *         orders take over "order" (the request's parameters still win), signResult, modes: pay_method ->
 *         the channel's process mode, paidFor}; auth: paths answering 90003 without a session token (sent in any
 *         header or a "token" parameter); ranges: parameter -> [field, ">=" | "<="] numeric filters; search:
 *         parameter -> fields it is looked for in (all when empty); searchBy: path -> the one parameter its list is
 *         searched by (the keyword parameters a request to it carries along are no search there); unfiltered:
 *         parameter -> the value asking for every record; beforeGrab {path, orders, price, balance,
 *         recharge/buy/short: the answers for no order named, a balance that covers the price, one that does not}.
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
    private val day = Regex("\\d{4}-\\d{2}-\\d{2}")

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
    fun reset() { sessions.clear(); files.clear(); orders.clear(); paid.clear(); load() }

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
        // seeded files: plain PNGs of the given size and colour
        seed.getAsJsonObject("files")?.entrySet()?.forEach { (k, v) ->
            val o = v.asJsonObject
            val img = java.awt.image.BufferedImage(o["width"].asInt, o["height"].asInt, java.awt.image.BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = java.awt.Color.decode(o["color"].asString); g.fillRect(0, 0, img.width, img.height); g.dispose()
            files[k] = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
        }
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
                    addProperty("order_id", id); addProperty("orderId", id); addProperty("pay_status", "0")
                    // what the path's bill is for where the request doesn't say (the deposit an application pays)
                    pay.getAsJsonObject("orderFor")?.getAsJsonObject(path)?.entrySet()?.forEach { (k, v) -> add(k, v.deepCopy()) }
                    params.forEach { (k, v) -> if (k !in ignored && k != "order_id") addProperty(k, v) }
                    // who made it and through which path: whenPaid answers only the payer, for what the order bought
                    addProperty("_path", path); user?.get("user_id")?.let { add("_user", it) }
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
        // rules.searchBy: a list searched by one parameter, which the app sets and clears as its search; the keyword
        // parameters that come along (copied from the search page's extras) are no search there
        rules.getAsJsonObject("searchBy")?.get(path)?.asString?.let { by -> params.keys.removeAll { it in keywordKeys && it != by } }
        rules.getAsJsonObject("beforeGrab")?.takeIf { it["path"].asString == path }?.let { return beforeGrab(ex, it, params, user) }
        seed.getAsJsonObject("writes")[path]?.let { return write(ex, it, params, user) }
        // "whenPaid": path -> result once the caller has a paid order that bought it (rules.pay.paidFor); else "endpoints"
        val bought = pay.getAsJsonObject("paidFor")?.get(path)?.asJsonObject
        val order = orders.values.firstOrNull { o ->
            o["order_id"].asString in paid && user != null && o["_user"] == user["user_id"] &&
                bought?.entrySet()?.all { (k, v) -> o[k] == v } != false
        }
        val whenPaid = seed.getAsJsonObject("whenPaid")?.get(path)?.takeIf { order != null }
        val result = whenPaid ?: seed.getAsJsonObject("endpoints")[path]
        if (whenPaid != null) order!!.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) params.putIfAbsent(k, v.asString) }
        when {
            result == null && (path.endsWith(".json") || path.endsWith(".html")) -> send(ex, 404, "text/plain", "not found".toByteArray())
            // a write no rule maps fails, naming its path, so that none passes unkept
            result == null && isWrite(path.substringAfterLast('/')) -> reply(ex, 1, "未实现的接口：$path", JsonNull.INSTANCE)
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
        // the session holds the user's record in "users" (made from rule.user on the first login), so writes to it last
        val template = rule["user"].asJsonObject
        val users = lists.getOrPut("users") { JsonArray() }
        val user = synchronized(users) {
            users.firstOrNull { it.asJsonObject["user_id"] == template["user_id"] }?.asJsonObject ?: JsonObject().also(users::add)
        }
        template.entrySet().forEach { (k, v) -> if (!user.has(k)) user.add(k, v.deepCopy()) }
        p["mobile"]?.let { user.addProperty("mobile", it) }
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = user
        reply(ex, 0, "登录成功", user.deepCopy().apply { addProperty("token", token) })
    }

    /** The price check before buying an order (rules.beforeGrab): recharge when none is named, else buy or top up by the balance. */
    private fun beforeGrab(ex: HttpExchange, rule: JsonObject, p: MutableMap<String, String>, user: JsonObject?) {
        if (ids(p).isEmpty()) return reply(ex, 0, "ok", fill(rule["recharge"], p, user))
        val order = rule["orders"].asJsonArray.firstNotNullOfOrNull { named(it.asString, p, null) }
        if (order == null) return reply(ex, 1, "订单不存在", JsonNull.INSTANCE)
        val price = order[rule["price"].asString]?.asString?.toDoubleOrNull() ?: 0.0
        val balance = user?.get(rule["balance"].asString)?.asString?.toDoubleOrNull() ?: 0.0
        val ctx = p + mapOf("price" to order[rule["price"].asString]?.asString.orEmpty().ifEmpty { "0" }, "order_id" to order["id"].asString)
        reply(ex, 0, "ok", fill(rule[if (price <= balance) "buy" else "short"], ctx, user))
    }

    private fun match(r: JsonElement, key: String, id: String?) =
        id != null && (r.asJsonObject[key]?.takeIf { it.isJsonPrimitive }?.asString == id || r.asJsonObject["id"]?.asString == id)

    /** A parameter's value as its parts: comma-joined, or a list's text ("[1, 2]"). */
    private fun parts(v: String) = v.trim().removePrefix("[").removeSuffix("]").split(',').map { it.trim().trim('"') }.filter { it.isNotEmpty() }

    /** The request's non-empty id parameters ("id" and "*_id" but the city). */
    private fun ids(p: Map<String, String>) = p.filter { (k, v) -> (k == "id" || (k.endsWith("_id") && k != "city_id")) && v.isNotEmpty() }

    /** The record of [list] the request names by an id parameter (or by parameter [by]); none named: the caller's own ("user_id"). */
    private fun named(list: String, p: Map<String, String>, user: JsonObject?, by: String? = null): JsonObject? {
        val rows = lists[list] ?: return null
        val keys = if (by != null) p.filter { it.key == by && it.value.isNotEmpty() }
            else ids(p).ifEmpty { user?.get("user_id")?.asString?.let { mapOf("user_id" to it) } ?: emptyMap() }
        return synchronized(rows) { rows.firstOrNull { r -> keys.any { match(r, it.key, it.value) } }?.asJsonObject }
    }

    /** The records a rule's key names: the parameter's value (comma-joined: each), else the caller's own field of that name. */
    private fun targets(rule: JsonObject, p: Map<String, String>, user: JsonObject?): List<JsonObject> {
        val key = rule["key"]?.asString ?: "id"
        val value = p[key] ?: user?.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: return emptyList()
        val list = lists[rule["list"].asString] ?: return emptyList()
        val wanted = parts(value)
        return synchronized(list) { list.filter { r -> wanted.any { match(r, key, it) } }.map { it.asJsonObject } }
    }

    private fun fields(rec: JsonObject?) = rec?.entrySet()?.filter { it.value.isJsonPrimitive }?.associate { it.key to it.value.asString } ?: emptyMap()

    /**
     * Applies the first rule that fits the request ("if" parameters, and for all but add a record the key names):
     * checks "require" on the record and "spend" on the caller's record, then adds, updates, deletes, moves or copies.
     */
    private fun write(ex: HttpExchange, rules: JsonElement, p: Map<String, String>, user: JsonObject?) {
        val all = (if (rules.isJsonArray) rules.asJsonArray.map { it.asJsonObject } else listOf(rules.asJsonObject))
            .filter { r -> r["if"]?.asJsonObject?.entrySet()?.all { (k, v) -> p[k] == v.asString } != false }
        val rule = all.firstOrNull { it["op"].asString == "add" || targets(it, p, user).isNotEmpty() } ?: return when {
            all.isEmpty() -> reply(ex, 1, "参数错误", JsonNull.INSTANCE)
            // the caller's own record is meant, and there is no caller
            user == null && all.any { p[it["key"]?.asString ?: "id"] == null } -> reply(ex, 90003, "登录已过期，请重新登录", JsonNull.INSTANCE)
            else -> reply(ex, 1, "记录不存在", JsonNull.INSTANCE)
        }
        val op = rule["op"].asString
        val list = lists.getOrPut(rule["list"].asString) { JsonArray() }
        val recs = if (op == "add") emptyList() else targets(rule, p, user)
        val first = recs.firstOrNull()
        val key = rule["key"]?.asString ?: "id"
        rule["require"]?.asJsonObject?.let { req ->
            val bad = recs.any { r -> req.entrySet().any { (k, v) ->
                k != "msg" && r[k]?.takeIf { it.isJsonPrimitive }?.asString != fill(v, fields(r) + p, user).takeIf { it.isJsonPrimitive }?.asString } }
            if (bad) return reply(ex, 1, req["msg"]?.asString ?: "操作失败", JsonNull.INSTANCE)
        }
        val spend = rule["spend"]?.asJsonObject
        if (spend != null) {
            if (user == null) return reply(ex, 90003, "登录已过期，请重新登录", JsonNull.INSTANCE)
            val field = spend["field"].asString
            // a number, "count" (one for each record named), or the record's (else a parameter's: a positive number) field
            val by = spend["by"].asString.let { if (it == "count") recs.size.toDouble() else
                it.toDoubleOrNull() ?: first?.get(it)?.asString?.toDoubleOrNull() ?: p[it]?.toDoubleOrNull()?.takeIf { x -> x > 0 }
                    ?: return reply(ex, 1, "金额有误", JsonNull.INSTANCE) }
            val has = user[field]?.asString ?: "0"
            if ((has.toDoubleOrNull() ?: 0.0) < by) return reply(ex, 1, spend["msg"]?.asString ?: "余额不足", JsonNull.INSTANCE)
            val left = (has.toDoubleOrNull() ?: 0.0) - by
            synchronized(user) { user.addProperty(field, if ('.' in has) String.format(java.util.Locale.ROOT, "%.2f", left) else left.toLong().toString()) }
        }
        // the fields written: "set" alone, else the parameters with "defaults" (an add's parameters win, an update's defaults)
        fun written(r: JsonObject?): JsonObject = JsonObject().also { o ->
            val ctx = fields(r) + p
            val set = rule["set"]?.asJsonObject
            val defaults = rule["defaults"]?.asJsonObject?.entrySet()?.map { (k, v) -> k to fill(v, ctx, user) }.orEmpty()
            if (set != null) set.entrySet().forEach { (k, v) -> o.add(k, fill(v, ctx, user)) }
            else {
                if (op == "add") defaults.forEach { (k, v) -> o.add(k, v) }
                p.forEach { (k, v) -> if (k !in ignored && (op == "add" || k != key)) o.addProperty(k, v) }
                if (op != "add") defaults.forEach { (k, v) -> o.add(k, v) }
            }
        }
        var rec: JsonObject? = first
        synchronized(list) {
            when (op) {
                // "each": one record for each item of that parameter's JSON list, its fields read as parameters
                "add" -> (rule["each"]?.let { JsonParser.parseString(p[it.asString] ?: "[]").asJsonArray.map { i -> i.asJsonObject } } ?: listOf(null)).forEach { item ->
                    rec = JsonObject().also { r ->
                        val id = (++nextId).toString()
                        r.addProperty("id", id)
                        if (key != "id" && p[key] == null) r.addProperty(key, id)
                        written(item).entrySet().forEach { (k, v) -> r.add(k, v) }
                        list.add(r)
                    }
                }
                "delete" -> list.removeAll { it in recs }
                "move", "copy" -> {
                    val to = lists.getOrPut(rule["to"].asString) { JsonArray() }
                    recs.forEach { r ->
                        if (op == "move") list.remove(r)
                        // "mark": fields a copy's source takes (e.g. an order shown as taken)
                        rule["mark"]?.asJsonObject?.entrySet()?.forEach { (k, v) -> r.add(k, fill(v, fields(r) + p, user)) }
                        val moved = r.deepCopy().also { m -> written(r).entrySet().forEach { (k, v) -> m.add(k, v) } }
                        synchronized(to) { to.removeAll { it.asJsonObject["id"] == moved["id"] }; to.add(moved) }
                        if (r === first) rec = moved
                    }
                }
                else -> recs.forEach { r -> written(r).entrySet().forEach { (k, v) -> r.add(k, v) } }
            }
        }
        // the reply: "result" of the rule (filled), else the record's id as a string (most writes are CommonResp<String>)
        val id = rec?.get("id")?.asString ?: ""
        reply(ex, 0, "操作成功", rule["result"]?.let { fill(it, fields(rec) + p + mapOf("id" to id), user) } ?: JsonPrimitive(id))
    }

    /** Replaces "$list" by a filtered page and "#list" by one record; "@user" by the session's user (forms in the seed's doc). */
    private fun fill(e: JsonElement, p: Map<String, String>, user: JsonObject?): JsonElement = when {
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("$") && '?' in e.asString -> {
            // "$list?field=@src": the rows whose field is one of src's values
            val (name, cond) = e.asString.substring(1).split('?', limit = 2)
            val (field, src) = cond.split('=', limit = 2)
            val wanted = (if (src.take(1) in listOf("@", "#", "^")) fill(JsonPrimitive(src), p, user).takeIf { it.isJsonPrimitive }?.asString else src)?.let(::parts).orEmpty()
            JsonArray().also { a -> lists[name]?.let { synchronized(it) { it.filter { r -> wanted.any { w -> match(r, field, w) } } } }?.forEach { a.add(served(it)) } }
        }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("$") -> e.asString.substring(1).let { page(it.substringBefore('&'), through(it, p)) }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("=") -> JsonPrimitive(fill(JsonPrimitive(e.asString.substring(1)), p, user).toString())
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("#") -> {
            // "#a,b@p.f": the record of list a (else b) named by the request (by parameter p), or its field f
            val spec = e.asString.substring(1).substringBefore('.')
            val field = e.asString.substringAfter('.', "")
            val rec = spec.substringBefore('@').split(',').firstNotNullOfOrNull { named(it, p, user, spec.substringAfter('@', "").ifEmpty { null }) }
            (if (field.isEmpty()) rec else rec?.get(field))?.let(::served) ?: JsonNull.INSTANCE
        }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("^") -> {
            val take = e.asString.startsWith("^-")
            val rec = lists[e.asString.removePrefix("^").removePrefix("-").substringBefore('.')]?.let { synchronized(it) { if (take && !it.isEmpty) it.remove(it.size() - 1) else it.lastOrNull() } }
            val field = e.asString.substringAfter('.', "")
            (if (field.isEmpty()) rec else rec?.asJsonObject?.get(field))?.let(::served) ?: JsonNull.INSTANCE
        }
        e.isJsonPrimitive && e.asString == "@user" -> user?.let(::served) ?: JsonNull.INSTANCE
        e.isJsonPrimitive && e.asString.startsWith("@user.") -> user?.get(e.asString.removePrefix("@user."))?.let(::served) ?: JsonNull.INSTANCE
        e.isJsonPrimitive && e.asString.startsWith("@base") -> served(e)
        e.isJsonPrimitive && (e.asString == "@today" || e.asString == "@now") && p[e.asString.substring(1)] == null ->
            JsonPrimitive(java.text.SimpleDateFormat(if (e.asString == "@today") "yyyy-MM-dd" else "yyyy-MM-dd HH:mm").format(java.util.Date()))
        e.isJsonPrimitive && e.asString.startsWith("@") -> p[e.asString.substring(1)]?.let(::JsonPrimitive) ?: JsonNull.INSTANCE
        // {"$record": "#...", ...}: that record's fields with the others added (null without the record)
        e.isJsonObject && e.asJsonObject.has("\$record") -> fill(e.asJsonObject["\$record"], p, user).takeIf { it.isJsonObject }?.asJsonObject?.also { o ->
            e.asJsonObject.entrySet().forEach { (k, v) -> if (k != "\$record") o.add(k, fill(v, p, user)) }
        } ?: JsonNull.INSTANCE
        e.isJsonObject -> JsonObject().also { o ->
            e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, fill(v, p, user)) }
            val list = e.asJsonObject.entrySet().firstOrNull { it.value.isJsonPrimitive && it.value.asString.startsWith("$") && '?' !in it.value.asString }
            if (list != null && o.has("total")) o.addProperty("total", list.value.asString.substring(1).let { filtered(it.substringBefore('&'), through(it, p)).size })
        }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(fill(it, p, user)) } }
        else -> e
    }

    /** The parameters of "$list&p=l.f": p's values, read as ids of list l's records, stand for their field f (none named: p stays). */
    private fun through(spec: String, p: Map<String, String>): Map<String, String> {
        val (k, via) = spec.substringAfter('&', "").ifEmpty { return p }.split('=', limit = 2)
        val ids = parts(p[k].orEmpty())
        val rows = lists[via.substringBefore('.')]?.let { synchronized(it) { it.filter { r -> ids.any { id -> match(r, "id", id) } } } }.orEmpty()
        val values = rows.mapNotNull { it.asJsonObject[via.substringAfter('.')]?.takeIf { v -> v.isJsonPrimitive }?.asString }
        return if (values.isEmpty()) p else p + (k to values.joinToString(","))
    }

    /** A record as served: a copy whose "@base..." texts hold the server's URL. */
    private fun served(e: JsonElement): JsonElement = when {
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("@base") -> JsonPrimitive(base + e.asString.removePrefix("@base").removePrefix("/"))
        e.isJsonObject -> JsonObject().also { o -> synchronized(e) { e.asJsonObject.entrySet().toList() }.forEach { (k, v) -> o.add(k, served(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(served(it)) } }
        else -> e
    }

    private fun filtered(name: String, p: Map<String, String>): List<JsonObject> {
        val all = lists[name]?.let { synchronized(it) { it.map { r -> r.asJsonObject } } } ?: return emptyList()
        val ranges = seed.getAsJsonObject("rules").getAsJsonObject("ranges")
        val search = seed.getAsJsonObject("rules").getAsJsonObject("search")
        val unfiltered = seed.getAsJsonObject("rules").getAsJsonObject("unfiltered")
        return all.filter { r ->
            p.all { (k, v) ->
                val range = ranges[k]?.asJsonArray
                when {
                    v.isEmpty() || k in pagingKeys || k in sizeKeys || k in ignored -> true
                    // rules.unfiltered: a parameter's value that asks for every record (e.g. call_type "0": all calls)
                    unfiltered?.get(k)?.asString == v -> true
                    range != null -> {
                        val x = r[range[0].asString]?.asString?.toDoubleOrNull()
                        val bound = v.toDoubleOrNull()
                        x == null || bound == null || if (range[1].asString == ">=") x >= bound else x <= bound
                    }
                    k in keywordKeys -> r.entrySet().any { it.value.isJsonPrimitive && it.value.asString.contains(v) }
                    // rules.search: a parameter looked for in the named fields (in all when none are named)
                    search?.has(k) == true -> search[k].asJsonArray.map { it.asString }.let { fs ->
                        r.entrySet().any { (f, x) -> (fs.isEmpty() || f in fs) && x.isJsonPrimitive && x.asString.contains(v) } }
                    // "_k" names the field parameter k filters on where the record's own "k" shows something else
                    r.has("_$k") -> r["_$k"].isJsonPrimitive && r["_$k"].asString == v
                    // comma-joined values (several ids, e.g. the map's communities; a house's district and business
                    // area) match where any of their parts meet; a day ("2026-12-16") matches a date-time on it
                    r.has(k) -> r[k].isJsonPrimitive && (r[k].asString == v || parts(r[k].asString).any { it in parts(v) } ||
                        (day.matches(v) && r[k].asString.startsWith("$v ")))
                    else -> true
                }
            }
        }
    }

    private fun page(name: String, p: Map<String, String>): JsonArray {
        val rows = filtered(name, p)
        val page = p.entries.firstOrNull { it.key in pagingKeys }?.value?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = p.entries.firstOrNull { it.key in sizeKeys }?.value?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        return JsonArray().also { a -> rows.drop((page - 1) * size).take(size).forEach { a.add(served(it)) } }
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
