package com.brirotec.standin.backend

/*
 * STAND-IN for the app's backend API (api.service.example, api.app-backend.example, api.workhub.example,
 * file.workhub.example, api.workplace.example, uploads.example), because those servers can't be had here.
 * A plain server on this machine: okhttp3 MockWebServer with one generic Dispatcher, TLS with the cert that
 * stubs/tls/make-standin-tls.sh makes, on 127.0.0.1:443. The app's base URLs stay; the JVM settings
 * -Djdk.net.hosts.file (hosts -> 127.0.0.1) and -Djavax.net.ssl.trustStore point them here.
 *
 * Settings (system properties):
 *   standin.data  folder of data files           (default: stubs/backend/data, else ../../stubs/backend/data)
 *   standin.dir   folder with standin.p12         (default: build/app/target/standin, else target/standin)
 *   standin.port  port                            (default 443)
 *   standin.ip    loopback address to listen on   (default 127.0.0.1; one per parallel test run)
 *   standin.auth  "strict": a Bearer token that login/refresh did not hand out gets 401 (default: any token passes)
 *
 * DATA FILES (what a tester writes). One JSON body per file:
 *     <data>/<host>/<METHOD>/<path>.json     e.g. api.workhub.example/GET/v1/projects.json
 *     <data>/_any/<METHOD>/<path>.json       the same for every host
 *   <path> is the URL path without leading/trailing "/" and without the query (the query is not matched).
 *   Path ids: the exact file (v1/projects/12.json) wins; else a "_" placeholder stands for one id-like
 *   segment (v1/projects/_.json, v1/projects/_/shifts.json). An optional sibling <path>.status holds the
 *   HTTP code to answer (default 200). Files are read on every request, so a test may write them at any time.
 *   POST/PUT/... data files give the answer body of that write (the write is still recorded and stored).
 *
 * GET without a data file, and what writes do:
 *   - every request is recorded: requests(path) / allRequests() give method, host, path, query, headers, body.
 *   - POST/PUT/PATCH to a path keeps the JSON body as the state of the resource that the matching GET reads:
 *       * a list endpoint (LISTS below, e.g. v1/agent/partners): the body becomes a new item (an "id" is added
 *         when absent) appended to that list; GET <list>/<id> answers the item; PUT <list>/<id> merges into it.
 *       * any other path: the body is merged into the object kept at that path (GET answers it); the first
 *         write starts from what the GET data file holds and adds "id" (when absent) and "created_at".
 *       * WRITE_ALIASES maps writes whose GET lives elsewhere (POST v1/accounts/address -> GET v1/account/address).
 *     DELETE removes it. The write is answered with the kept object/item (200).
 *   - GET of a list: the data file's "data" (or nothing) plus the posted items, paged by skip/offset + limit,
 *     in an envelope that fits every list response class of the app at once (BaseResponse, BaseResponseData,
 *     Projects, Shifts, Assignment, Announcement, AttendanceResponse: data, meta, limit, offset, total, ...).
 *   - GET of an object: the data file overlaid with what was written there; nothing at all -> 404 with the
 *     app's error body shape {"detail","message","payload"} (there is no honest empty object).
 *   - GET of ARRAYS -> [] and MAPS -> {} when empty.
 *
 * Special endpoints (real work, no canned answers):
 *   POST v1/otp      any phone: an OTP is made (otp(phone) shows it) -> LoginResponse shape
 *   POST v1/login    any phone + any code -> {user, token, refresh_token, expired_at}; user = the account
 *                    (GET v1/account data file/state overlaid with phone and country code; an id per phone)
 *   POST v1/refresh  {refresh_token} -> a new token pair (strict auth: only a refresh token handed out here)
 *   POST v1/logout   revokes the caller's token
 *   GET  v1/general/time  the current time ("now", app pattern yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ)
 *   GET  v1/sessions/generate  a new upload session id {"session_id","sessionId"}
 *   POST v1/sessions/{id}/upload (multipart)  keeps each file part -> {status, message, data:{file_url, thumbnail_url}}
 *   POST v1/upload (multipart)  keeps the file -> {id, file_name, file_size, mime_type, url, agent_submission_id}
 *   PUT  v1/submissions/files/{id} {agent_submission_id}  ties the kept file to that submission and answers the file's record;
 *                    id 0 (a session upload hands out only a URL) is the file the submission names by its file_url
 *   tus on uploads.example/v1/submission_files/: POST (Upload-Length) -> 201 + Location; HEAD -> Upload-Offset;
 *                    PATCH (or POST + X-HTTP-Method-Override: PATCH) appends at Upload-Offset; GET v1/submission_files/{name} (any host) -> UploadFileInfo
 *   GET  file.workhub.example/files/{id}/{name}  the kept bytes (the URLs handed out above point there)
 *   POST v1/agent/agent-leaves, v1/agent/overtime  kept as agent requests (AGENT_REQUESTS): type, "pending", agent, branch
 *   PUT  v1/agent/agent-leaves/{id}, v1/agent/overtime/{id}  a revision: merged into the kept request (a posted one, else
 *                    GET v1/agent/agent-requests/{id}), "pending" again, and answered with it
 *   POST v1/reimbursements  kept as the caller's pending Reimbursement (documents as photos) -> {message, reimbursement}
 *   GET  v1/agent-requests/overtime-availability  already_has_overtime: an overtime request kept for that attendance/date
 * Tests: StandInBackend.start()/stop()/reset(), requests(path), allRequests(), files(), otp(phone), dataDir.
 */

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StandInBackend {

    val HOSTS = listOf(
        "api.service.example", "api.app-backend.example", "api.workhub.example",
        "file.workhub.example", "api.workplace.example", "uploads.example",
    )

    /** List endpoints (GET answers an envelope; POST appends an item). "_" = one path id. */
    val LISTS = setOf(
        "v1/account/banner-tags-recommendation", "v1/agent-requests", "v1/agent/agent-contracts/agent-contracts",
        "v1/agent/agent-leaves", "v1/agent/agent-leaves/balance", "v1/agent/announcements", "v1/agent/banks",
        "v1/agent/partners", "v1/agent/partners/assigned-agents", "v1/agent/partners/channel-types",
        "v1/agent/partners/external-ids", "v1/agent/partners/internal-ids", "v1/agent/partners/phone-numbers",
        "v1/agent/partners/stages", "v1/agent/payroll-reports", "v1/agent/product-skus",
        "v1/agent/sku-managements/brands", "v1/agent/sku-managements/product-categories",
        "v1/agent/sku-managements/product-groups", "v1/agent/sku-managements/product-variants",
        "v1/agent/sku-managements/product-variants/sku-variants", "v1/agent/sku-managements/products",
        "v1/agent/sku-managements/uoms", "v1/agent/task-report-assignments", "v1/agent/task-report-submissions",
        "v1/agent/task-report-submissions/summaries", "v1/attendances/disputes", "v1/banners", "v1/branch-shifts",
        "v1/branch-shifts/list", "v1/branches", "v1/general/cities", "v1/general/districts", "v1/general/e-wallets",
        "v1/general/provinces", "v1/projects", "v1/projects/_/assignments", "v1/projects/_/shifts",
        "v1/reimbursements/history", "v1/shift-patterns", "v2/submissions", "v3/agent/attendances",
        "v1/agent/sku-managements/stock-reports", "v1/agent/sku-managements/sales-reports",
    )
    val ARRAYS = setOf("v1/attendances/available-for-overtime", "v1/attendances/disputes/reasons")
    val MAPS = setOf("v1/general/system-enums")

    /** Agent requests that a POST creates (path -> type): the backend adds type, status, agent and branch. */
    val AGENT_REQUESTS = mapOf("v1/agent/agent-leaves" to "leave", "v1/agent/overtime" to "overtime")

    /** Writes whose resource the app reads back under another path (write template -> read templates). */
    val WRITE_ALIASES = mapOf(
        "v1/accounts/address" to listOf("v1/account/address"),
        "v1/attendances" to listOf("v3/agent/attendances"),
        "v1/submissions" to listOf("v2/submissions"),
        "v1/reimbursements" to listOf("v1/reimbursements/history"),
        "v1/agent/agent-leaves" to listOf("v1/agent/agent-leaves", "v1/agent-requests"),
        "v1/agent/overtime" to listOf("v1/agent-requests"),
        "v1/agent/agent-leaves/_" to listOf("v1/agent/agent-leaves/_", "v1/agent-requests/_", "v1/agent/agent-requests/_"),
        "v1/agent/overtime/_" to listOf("v1/agent-requests/_", "v1/agent/agent-requests/_"),
        "v1/attendances/_/disputes" to listOf("v1/attendances/disputes"),
        "v1/agent/partners/_/update-request" to listOf("v1/agent/partners/_"),
        "v1/agent/partners/_/location" to listOf("v1/agent/partners/_"),
    )

    /** One request as it reached the stand-in. */
    data class Recorded(
        val method: String, val host: String, val path: String,
        val query: Map<String, List<String>>, val headers: Map<String, String>,
        val body: ByteArray, val time: Long,
    ) {
        val bodyText: String get() = String(body, Charsets.UTF_8)
        override fun toString() = "$method https://$host/$path${if (query.isEmpty()) "" else " $query"} (${body.size} bytes)"
    }

    /** A file kept from an upload. */
    class StoredFile(val id: Int, val name: String, val mimeType: String, val sessionId: String?) {
        @Volatile var bytes: ByteArray = ByteArray(0)
        @Volatile var length: Long = -1 // tus Upload-Length, -1 for multipart
        @Volatile var submissionId: Any? = null // agent_submission_id, once PUT v1/submissions/files/{id} ties it
        val url: String get() = "https://file.workhub.example/files/$id/$name"
        val complete: Boolean get() = length < 0 || bytes.size.toLong() == length
    }

    var dataDir: File = File(System.getProperty("standin.data")
        ?: listOf("stubs/backend/data", "../../stubs/backend/data").firstOrNull { File(it).isDirectory } ?: "stubs/backend/data")
    private val tlsDir: File
        get() = File(System.getProperty("standin.dir")
            ?: listOf("build/app/target/standin", "target/standin").firstOrNull { File(it, "standin.p12").isFile } ?: "target/standin")

    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    private val log = Collections.synchronizedList(ArrayList<Recorded>())
    private val objects = HashMap<String, MutableMap<String, Any?>>()          // path -> kept object
    private val lists = HashMap<String, MutableList<MutableMap<String, Any?>>>() // list path -> posted items
    private val files = LinkedHashMap<Int, StoredFile>()
    private val tus = HashMap<String, StoredFile>()                            // tus upload name -> file
    private val tokens = HashMap<String, String>()                            // token -> phone
    private val refreshTokens = HashMap<String, String>()                     // refresh token -> phone
    private val otps = HashMap<String, String>()                              // phone -> last OTP
    private val accountIds = HashMap<String, Int>()                           // phone -> account id
    private val ids = AtomicInteger(1000)
    private var server: MockWebServer? = null

    // ---------------------------------------------------------------- lifecycle & inspection

    /** Starts on 127.0.0.1:[port] over TLS (idempotent). */
    @Synchronized
    fun start(port: Int = Integer.getInteger("standin.port", 443)): MockWebServer {
        server?.let { return it }
        return MockWebServer().apply {
            useHttps(serverSslContext().socketFactory, false)
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = try {
                    handle(request)
                } catch (e: Exception) {
                    System.err.println("StandInBackend: ${request.method} ${request.path}: $e")
                    error(500, "stand-in failed: $e")
                }
            }
            start(InetAddress.getByName(System.getProperty("standin.ip", "127.0.0.1")), port)
            server = this
        }
    }

    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }

    /** Forgets recorded requests, written state, files and tokens (data files stay). */
    @Synchronized
    fun reset() {
        log.clear(); objects.clear(); lists.clear(); files.clear(); tus.clear()
        tokens.clear(); refreshTokens.clear(); otps.clear(); accountIds.clear()
    }

    /** Recorded POST/PUT/PATCH/DELETE requests, of [path] when given ("v1/attendances", "_" for an id). */
    fun requests(path: String? = null): List<Recorded> =
        allRequests().filter { it.method != "GET" && it.method != "HEAD" && it.method != "OPTIONS" }
            .filter { path == null || matches(norm(path), it.path) }

    /** Every recorded request, GETs included. */
    fun allRequests(): List<Recorded> = synchronized(log) { log.toList() }

    fun files(): List<StoredFile> = synchronized(this) { files.values.toList() }

    /** The last OTP made for [phone] (as the app sent it). */
    fun otp(phone: String): String? = synchronized(this) { otps[phone] }

    // ---------------------------------------------------------------- dispatch

    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl
        val host = (r.getHeader(":authority") ?: r.getHeader("Host") ?: url?.host ?: "").substringBefore(':')
        val path = norm(url?.encodedPath ?: r.path?.substringBefore('?') ?: "")
        val query = url?.let { u -> u.queryParameterNames.associateWith { u.queryParameterValues(it).map { v -> v ?: "" } } } ?: emptyMap()
        val body = r.body.readByteArray()
        val rec = Recorded(r.method ?: "GET", host, path, query, r.headers.toMultimap().mapValues { it.value.joinToString(",") }, body, System.currentTimeMillis())
        log.add(rec)
        synchronized(this) {
            if (host == "uploads.example" && path.startsWith("v1/submission_files") && rec.method != "GET") return tus(rec, r)
            special(rec)?.let { return it }
            if (!authorized(rec)) return error(401, "invalid or expired token")
            return if (rec.method == "GET") get(rec) else write(rec)
        }
    }

    private fun special(rec: Recorded): MockResponse? {
        val p = rec.path
        return when {
            rec.method == "POST" && p == "v1/otp" -> dataFile(rec) ?: otp(rec)
            rec.method == "POST" && p == "v1/login" -> dataFile(rec) ?: login(rec)
            rec.method == "POST" && p == "v1/refresh" -> dataFile(rec) ?: refresh(rec)
            rec.method == "POST" && p == "v1/logout" -> {
                bearer(rec)?.let { tokens.remove(it) }
                json(emptyMap<String, Any>())
            }
            rec.method == "GET" && p == "v1/general/time" -> dataFile(rec) ?: json(mapOf("now" to appTime(Date())))
            rec.method == "GET" && p == "v1/sessions/generate" -> UUID.randomUUID().toString().let { json(mapOf("session_id" to it, "sessionId" to it)) }
            rec.method == "POST" && matches("v1/sessions/_/upload", p) -> sessionUpload(rec, p.split('/')[2])
            rec.method == "POST" && p == "v1/upload" -> legacyUpload(rec)
            rec.method == "PUT" && matches("v1/submissions/files/_", p) -> dataFile(rec) ?: linkSubmissionFile(rec, p.substringAfterLast('/').toIntOrNull())
            rec.method == "GET" && matches("v1/submission_files/_", p) -> dataFile(rec) ?: submissionFileInfo(p.substringAfterLast('/'))
            rec.method == "GET" && matches("files/_/_", p) -> download(p.split('/')[1].toIntOrNull())
            rec.method == "GET" && p == "v1/agent-requests/overtime-availability" -> dataFile(rec) ?: overtimeAvailability(rec)
            else -> null
        }
    }

    // ---------------------------------------------------------------- generic GET / writes

    private fun get(rec: Recorded): MockResponse {
        val p = rec.path
        val file = findDataFile(rec.host, "GET", p)
        val status = file?.let { statusOf(it) } ?: 200
        val fileBody = file?.readText()
        val listTemplate = LISTS.firstOrNull { matches(it, p) }
        if (listTemplate != null && status in 200..299) {
            val parsed = fileBody?.let { parse(it) }
            if (fileBody != null && parsed == null) return raw(status, fileBody)   // not JSON: as written
            val posted = lists[p].orEmpty()
            if (parsed is List<*>) return json(parsed + posted, status)
            val envelope = LinkedHashMap<String, Any?>((parsed as? Map<String, Any?>) ?: emptyMap())
            val items = ((envelope["data"] as? List<*>) ?: emptyList<Any?>()) + posted
            return json(page(envelope, items, rec.query), status)
        }
        val kept = objects[p] ?: itemOfList(p)
        if (fileBody != null) {
            val parsed = parse(fileBody)
            if (kept == null || parsed !is Map<*, *>) return raw(status, fileBody)
            return json(LinkedHashMap(parsed as Map<String, Any?>).apply { putAll(kept) }, status)
        }
        kept?.let { return json(it) }
        return when {
            ARRAYS.any { matches(it, p) } -> raw(200, "[]")
            MAPS.any { matches(it, p) } -> raw(200, "{}")
            else -> error(404, "no data for GET https://${rec.host}/$p (write ${dataDir}/${rec.host}/GET/$p.json)")
        }
    }

    private fun write(rec: Recorded): MockResponse {
        val p = rec.path
        val answer = dataFile(rec)
        val input = (parse(rec.bodyText) as? Map<String, Any?>)?.let { agentRequest(rec, it) }?.let { reimbursement(rec, it) }
        val targets = WRITE_ALIASES.entries.firstOrNull { matches(it.key, p) }
            ?.value?.map { fill(it, p) } ?: listOf(p)
        var result: Map<String, Any?>? = null
        for (t in targets) {
            result = when (rec.method) {
                "DELETE" -> { objects.remove(t); removeItem(t); emptyMap() }
                else -> keep(t, input ?: emptyMap(), rec.method == "POST") ?: result
            }
        }
        if (answer == null && rec.method == "POST" && p == "v1/reimbursements") return json(mapOf("message" to "Reimbursement created", "reimbursement" to result))
        return answer ?: json(result ?: emptyMap<String, Any?>())
    }

    /** A posted claim as the backend keeps it (the app's Reimbursement): pending, of the caller, its documents as photos. */
    private fun reimbursement(rec: Recorded, body: Map<String, Any?>): Map<String, Any?> {
        if (rec.method != "POST" || rec.path != "v1/reimbursements") return body
        val agent = account(bearer(rec)?.let { tokens[it] } ?: "", null)["id"] ?: 0
        return LinkedHashMap(body).apply {
            put("documents", (body["documents"] as? List<*>).orEmpty().map { mapOf("photo_url" to it, "photo_name" to it.toString().substringAfterLast('/')) })
            put("request_id", "RMB-" + ids.incrementAndGet())
            put("agent_id", agent)
            put("created_by", agent)
            put("status", "pending")
        }
    }

    /** A posted leave/overtime request as the backend keeps it: pending, of the caller, at the query's branch; a PUT revises the kept one. */
    private fun agentRequest(rec: Recorded, body: Map<String, Any?>): Map<String, Any?> {
        if (rec.method == "PUT" && AGENT_REQUESTS.keys.any { matches("$it/_", rec.path) }) {
            val id = rec.path.substringAfterLast('/')
            val kept = itemOfList("v1/agent-requests/$id") ?: objects["v1/agent/agent-requests/$id"]
                ?: findDataFile(rec.host, "GET", "v1/agent/agent-requests/$id")?.let { parse(it.readText()) as? Map<String, Any?> }
            return LinkedHashMap(kept.orEmpty()).apply { putAll(body); body["reason"]?.let { put("notes", it) }; put("status", "pending") }
        }
        val type = AGENT_REQUESTS[rec.path]?.takeIf { rec.method == "POST" } ?: return body
        return LinkedHashMap(body).apply {
            putIfAbsent("type", type)
            putIfAbsent("notes", body["reason"])
            put("status", "pending")
            put("agent_id", account(bearer(rec)?.let { tokens[it] } ?: "", null)["id"] ?: 0)
            put("branch_id", rec.query["branch_id"]?.firstOrNull()?.toIntOrNull() ?: 0)
        }
    }

    /** Whether an overtime request is kept for the asked attendance (or, on a day off, the date). */
    private fun overtimeAvailability(rec: Recorded): MockResponse {
        val attendance = rec.query["attendance_id"]?.firstOrNull()
        val date = rec.query["date"]?.firstOrNull()
        val has = lists["v1/agent-requests"].orEmpty().any { it["type"].toString().startsWith("overtime") &&
            (attendance != null && it["attendance_id"]?.let(::idText) == attendance || date != null && it["date"] == date) }
        return json(mapOf("already_has_overtime" to has))
    }

    /** Keeps [body] at [t]: appended to a list, merged into a list item, or merged into the object at t. */
    private fun keep(t: String, body: Map<String, Any?>, isPost: Boolean): Map<String, Any?>? {
        if (isPost && LISTS.any { matches(it, t) }) {
            val item = LinkedHashMap(body)
            if (item["id"] == null) item["id"] = ids.incrementAndGet()
            item.putIfAbsent("created_at", appTime(Date()))
            lists.getOrPut(t) { mutableListOf() }.add(item)
            return item
        }
        itemOfList(t)?.let { it.putAll(body); it["updated_at"] = appTime(Date()); return it }
        val existing = objects[t]
        if (existing != null) {
            existing.putAll(body)
            existing["updated_at"] = appTime(Date())
            return existing
        }
        // first write: what GET answered so far (data file of any host), then the body, with an id and a time
        val obj = LinkedHashMap<String, Any?>()
        (HOSTS + "_any").firstNotNullOfOrNull { h -> findDataFile(h, "GET", t) }
            ?.let { f -> (parse(f.readText()) as? Map<String, Any?>)?.let(obj::putAll) }
        obj.putAll(body)
        if (obj["id"] == null) obj["id"] = ids.incrementAndGet()
        obj.putIfAbsent("created_at", appTime(Date()))
        objects[t] = obj
        return obj
    }

    private fun itemOfList(p: String): MutableMap<String, Any?>? {
        val parent = p.substringBeforeLast('/', "")
        val id = p.substringAfterLast('/')
        return lists[parent]?.lastOrNull { it["id"]?.let(::idText) == id }
    }

    private fun removeItem(p: String) {
        val parent = p.substringBeforeLast('/', "")
        val id = p.substringAfterLast('/')
        lists[parent]?.removeAll { it["id"]?.let(::idText) == id }
    }

    /** Pages [items] by skip|offset and limit, and fills every count field the app's list classes read. */
    private fun page(envelope: MutableMap<String, Any?>, items: List<Any?>, q: Map<String, List<String>>): Map<String, Any?> {
        val offset = (q["skip"] ?: q["offset"])?.firstOrNull()?.toIntOrNull() ?: 0
        val limit = q["limit"]?.firstOrNull()?.toIntOrNull()
        val slice = items.drop(offset).let { if (limit != null && limit > 0) it.take(limit) else it } // limit=0: all (v1/shift-patterns)
        envelope["data"] = slice
        envelope["limit"] = limit
        envelope["offset"] = offset
        envelope["total"] = items.size
        val meta = LinkedHashMap((envelope["meta"] as? Map<String, Any?>) ?: emptyMap())
        meta["limit"] = limit; meta["offset"] = offset; meta["total"] = items.size
        meta.putIfAbsent("update_at", System.currentTimeMillis())
        envelope["meta"] = meta
        envelope.putIfAbsent("details", emptyMap<String, Any>())           // AttendanceResponse
        envelope.putIfAbsent("headings", emptyList<Any>())                 // Assignment
        for (k in listOf("total_assignment_target", "total_finished_assignment", "total_unfinished_assignment")) envelope.putIfAbsent(k, 0) // Projects
        return envelope
    }

    // ---------------------------------------------------------------- auth

    private fun otp(rec: Recorded): MockResponse {
        val body = parse(rec.bodyText) as? Map<String, Any?> ?: return error(422, "phone_number missing")
        val phone = body["phone_number"]?.toString()?.takeIf { it.isNotBlank() } ?: return error(422, "phone_number missing")
        val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        otps[phone] = code
        val now = Date()
        return json(mapOf(
            "phone_number" to phone, "is_sending_otp_success" to true,
            "expired_at" to appTime(Date(now.time + 5 * 60_000)), "created_at" to appTime(now),
        ))
    }

    private fun login(rec: Recorded): MockResponse {
        val body = parse(rec.bodyText) as? Map<String, Any?> ?: return error(422, "body missing")
        val phone = body["phone_number"]?.toString()?.takeIf { it.isNotBlank() } ?: return error(422, "phone_number missing")
        if (body["otp"]?.toString().isNullOrBlank()) return error(422, "otp missing")
        return json(tokenPair(phone, body["country_code"]?.toString()))
    }

    private fun refresh(rec: Recorded): MockResponse {
        val body = parse(rec.bodyText) as? Map<String, Any?>
        val old = body?.get("refresh_token")?.toString()?.takeIf { it.isNotBlank() } ?: return error(401, "refresh_token missing")
        val phone = refreshTokens.remove(old) ?: if (strict()) return error(401, "unknown refresh token") else ""
        return json(tokenPair(phone, null))
    }

    /** A session token for [phone], as a login hands out (the app reads it as a JWT: its exp claim). */
    @Synchronized
    fun sessionToken(phone: String = "081234567890"): String = jwt(phone).also { tokens[it] = phone }

    /** An unsigned JWT, valid for a day; its third part is "standin-<uuid>". */
    private fun jwt(phone: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val exp = (System.currentTimeMillis() + 24 * 3600_000L) / 1000
        return enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            enc.encodeToString("""{"sub":"$phone","exp":$exp}""".toByteArray()) + ".standin-" + UUID.randomUUID()
    }

    private fun tokenPair(phone: String, countryCode: String?): Map<String, Any?> {
        val token = jwt(phone)
        val refresh = "standin-refresh-" + UUID.randomUUID()
        tokens[token] = phone
        refreshTokens[refresh] = phone
        return mapOf("user" to account(phone, countryCode), "token" to token, "refresh_token" to refresh,
            "expired_at" to appTime(Date(System.currentTimeMillis() + 24 * 3600_000L)))
    }

    /** The account as GET v1/account would answer it (data file + writes), with the caller's phone. */
    private fun account(phone: String, countryCode: String?): Map<String, Any?> {
        val base = LinkedHashMap<String, Any?>()
        for (h in listOf("api.workhub.example", "api.service.example")) {
            findDataFile(h, "GET", "v1/account")?.let { f -> (parse(f.readText()) as? Map<String, Any?>)?.let { if (base.isEmpty()) base.putAll(it) } }
        }
        objects["v1/account"]?.let { base.putAll(it) }
        if (phone.isNotEmpty()) {
            base["phone_number"] = phone
            if (base["id"] == null) base["id"] = accountIds.getOrPut(phone) { ids.incrementAndGet() }
        }
        countryCode?.let { base.putIfAbsent("country_code", it) }
        base.putIfAbsent("created_at", appTime(Date()))
        return base
    }

    private fun bearer(rec: Recorded) = rec.headers.entries.firstOrNull { it.key.equals("Authorization", true) }
        ?.value?.removePrefix("Bearer ")?.trim()

    private fun strict() = System.getProperty("standin.auth") == "strict"

    private fun authorized(rec: Recorded) = !strict() || bearer(rec)?.let { it in tokens } == true

    // ---------------------------------------------------------------- files

    private fun newFile(name: String, mime: String, session: String?): StoredFile {
        val f = StoredFile(ids.incrementAndGet(), name.replace('/', '_').ifBlank { "file" }, mime, session)
        files[f.id] = f
        return f
    }

    private fun sessionUpload(rec: Recorded, session: String): MockResponse {
        val parts = multipart(rec) ?: return error(400, "multipart body expected")
        val kept = parts.filter { it.fileName != null || it.name in listOf("file", "files", "thumbnail") }.map { part ->
            part.name to newFile(part.fileName ?: part.name, part.contentType, session).also { it.bytes = part.bytes }
        }
        if (kept.isEmpty()) return error(400, "no file part")
        val main = kept.firstOrNull { it.first != "thumbnail" }?.second ?: kept.first().second
        val thumb = kept.firstOrNull { it.first == "thumbnail" }?.second
        return json(mapOf("status" to "success", "message" to "uploaded to session $session",
            "data" to mapOf("file_url" to main.url, "thumbnail_url" to thumb?.url)))
    }

    private fun legacyUpload(rec: Recorded): MockResponse {
        val part = multipart(rec)?.firstOrNull { it.fileName != null } ?: return error(400, "multipart file expected")
        val f = newFile(part.fileName!!, part.contentType, null).also { it.bytes = part.bytes }
        return json(fileInfo(f))
    }

    private fun fileInfo(f: StoredFile) = mapOf("id" to f.id, "file_name" to f.name, "file_size" to f.bytes.size,
        "mime_type" to f.mimeType, "url" to f.url, "agent_submission_id" to f.submissionId)

    private fun linkSubmissionFile(rec: Recorded, id: Int?): MockResponse {
        val submissionId = (parse(rec.bodyText) as? Map<String, Any?>)?.get("agent_submission_id") ?: return error(422, "agent_submission_id missing")
        val submission = (objects.values + lists.values.flatten()).lastOrNull { it["id"]?.let(::idText) == idText(submissionId) }
        val f = files[id] ?: files.values.lastOrNull { it.url == submission?.get("file_url") } ?: return error(404, "no file $id")
        f.submissionId = submissionId
        return json(fileInfo(f))
    }

    private fun submissionFileInfo(name: String): MockResponse {
        val f = tus[name] ?: tus.entries.lastOrNull { it.key.substringBefore('+') == name }?.value
            ?: files.values.lastOrNull { it.name == name } ?: return error(404, "no file $name")
        if (!f.complete) return error(409, "upload $name is not complete")
        return json(fileInfo(f))
    }

    private fun download(id: Int?): MockResponse {
        val f = id?.let { files[it] } ?: return error(404, "no such file")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", f.mimeType).setBody(Buffer().write(f.bytes))
    }

    /** tus 1.0.0 core + creation on uploads.example/v1/submission_files/. */
    private fun tus(rec: Recorded, r: RecordedRequest): MockResponse {
        // A tus server answers 412 to a Tus-Resumable version it does not support; this stub never
        // reads the request's Tus-Resumable header and only sets it on each answer.
        fun resp(code: Int) = MockResponse().setResponseCode(code).setHeader("Tus-Resumable", "1.0.0")
        val name = rec.path.removePrefix("v1/submission_files").trim('/')
        // tus-java-client sends PATCH as POST + X-HTTP-Method-Override (HttpURLConnection has no PATCH)
        when (r.getHeader("X-HTTP-Method-Override")?.uppercase() ?: rec.method) {
            "OPTIONS" -> return resp(204).setHeader("Tus-Version", "1.0.0").setHeader("Tus-Extension", "creation")
            "POST" -> {
                val length = r.getHeader("Upload-Length")?.toLongOrNull() ?: return resp(400).setBody("Upload-Length missing")
                val meta = (r.getHeader("Upload-Metadata") ?: "").split(',').mapNotNull { kv ->
                    val p = kv.trim().split(' ')
                    if (p[0].isEmpty()) null else p[0] to (p.getOrNull(1)?.let { String(Base64.getDecoder().decode(it)) } ?: "")
                }.toMap()
                // tusd on S3 names an upload "<object id>+<multipart id>"; the app looks files up by the part before '+'
                val upload = UUID.randomUUID().toString().replace("-", "") + "+" + UUID.randomUUID().toString().take(8)
                val fileName = meta["filename"] ?: upload
                val f = newFile(fileName, meta["filetype"] ?: guessMime(fileName), null).also { it.length = length }
                tus[upload] = f
                return resp(201).setHeader("Location", "https://uploads.example/v1/submission_files/$upload")
            }
            "HEAD" -> {
                val f = tus[name] ?: return resp(404)
                return resp(200).setHeader("Upload-Offset", f.bytes.size).setHeader("Upload-Length", f.length)
                    .setHeader("Cache-Control", "no-store")
            }
            "PATCH" -> {
                // tus requires PATCH bodies to carry Content-Type application/offset+octet-stream
                // and lets a server answer 415 otherwise; this stub ignores Content-Type and
                // appends any body.
                val f = tus[name] ?: return resp(404)
                val offset = r.getHeader("Upload-Offset")?.toLongOrNull() ?: return resp(400)
                if (offset != f.bytes.size.toLong()) return resp(409).setBody("offset ${f.bytes.size} expected")
                if (offset + rec.body.size > f.length) return resp(413)
                f.bytes = f.bytes + rec.body
                return resp(204).setHeader("Upload-Offset", f.bytes.size)
            }
            "DELETE" -> { tus.remove(name)?.let { files.remove(it.id) }; return resp(204) }
        }
        return resp(405)
    }

    private class Part(val name: String, val fileName: String?, val contentType: String, val bytes: ByteArray)

    private fun multipart(rec: Recorded): List<Part>? {
        val ct = rec.headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value ?: return null
        val boundary = Regex("boundary=\"?([^\";,]+)\"?").find(ct)?.groupValues?.get(1) ?: return null
        val body = rec.body
        val delim = "--$boundary".toByteArray()
        val parts = ArrayList<Part>()
        var i = indexOf(body, delim, 0)
        while (i >= 0) {
            var start = i + delim.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            start += 2 // CRLF
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            if (headerEnd < 0) break
            val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n")
            val next = indexOf(body, delim, headerEnd + 4)
            if (next < 0) break
            val content = body.copyOfRange(headerEnd + 4, next - 2)
            val disp = headers.firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            val name = Regex("""\bname="([^"]*)"""").find(disp)?.groupValues?.get(1) ?: ""
            val fileName = Regex("""filename="([^"]*)"""").find(disp)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                ?: fileName?.let(::guessMime) ?: "text/plain"
            parts.add(Part(name, fileName, type, content))
            i = next
        }
        return parts
    }

    private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
        outer@ for (i in from..a.size - b.size) {
            for (j in b.indices) if (a[i + j] != b[j]) continue@outer
            return i
        }
        return -1
    }

    private fun guessMime(name: String) = java.net.URLConnection.guessContentTypeFromName(name) ?: when (name.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "pdf" -> "application/pdf"; "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }

    // ---------------------------------------------------------------- data files & helpers

    private fun dataFile(rec: Recorded): MockResponse? =
        findDataFile(rec.host, rec.method, rec.path)?.let { raw(statusOf(it), it.readText()) }

    /** <data>/<host or _any>/<METHOD>/<path>.json; exact path first, then "_" for id-like segments (right to left). */
    fun findDataFile(host: String, method: String, path: String): File? {
        val segs = path.split('/').filter { it.isNotEmpty() }.ifEmpty { listOf("index") }
        val candidates = ArrayList<List<String>>()
        candidates.add(segs)
        var cur = segs
        for (i in segs.indices.reversed()) {
            if (looksLikeId(segs[i])) { cur = cur.toMutableList().also { it[i] = "_" }; candidates.add(cur) }
        }
        for (c in candidates) for (h in listOf(host, "_any")) {
            val f = File(dataDir, "$h/$method/${c.joinToString("/")}.json")
            if (f.isFile) return f
        }
        return null
    }

    private fun looksLikeId(s: String) = s.any { it.isDigit() } || s.length >= 20 || Regex("[0-9a-fA-F-]{16,}").matches(s)

    private fun statusOf(f: File): Int =
        File(f.path.removeSuffix(".json") + ".status").takeIf { it.isFile }?.readText()?.trim()?.toIntOrNull() ?: 200

    private fun norm(p: String) = p.substringBefore('?').trim('/')

    /** Does [path] fit [template] ("_" = any one segment)? */
    private fun matches(template: String, path: String): Boolean {
        val t = template.split('/'); val p = path.split('/')
        return t.size == p.size && t.indices.all { t[it] == "_" || t[it] == p[it] }
    }

    /** Fills "_" in [template] with the ids of [path] (the write path the alias was matched on). */
    private fun fill(template: String, path: String): String {
        val ids = path.split('/').filter(::looksLikeId).iterator()
        return template.split('/').joinToString("/") { if (it == "_" && ids.hasNext()) ids.next() else it }
    }

    private fun idText(v: Any): String = if (v is Double && v == Math.floor(v)) v.toLong().toString() else v.toString()

    private fun parse(s: String): Any? = try {
        if (s.isBlank()) null else normalize(anyAdapter.fromJson(s))
    } catch (e: Exception) {
        null
    }

    /** Moshi reads every number as Double: whole numbers go back to Long so ids stay "12", not "12.0". */
    private fun normalize(v: Any?): Any? = when (v) {
        is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 9e15) v.toLong() else v
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = normalize(x) } }
        is List<*> -> v.map(::normalize)
        else -> v
    }

    private fun toJson(v: Any?): String {
        val buf = Buffer()
        JsonWriter.of(buf).use { w -> w.serializeNulls = true; anyAdapter.toJson(w, v) }
        return buf.readUtf8()
    }

    private fun json(v: Any?, code: Int = 200) = raw(code, toJson(v))

    private fun raw(code: Int, body: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    private fun error(code: Int, message: String) =
        json(mapOf("detail" to message, "message" to message, "payload" to null), code)

    /** The app's response time pattern yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ (six digits read back as milliseconds). */
    private fun appTime(d: Date): String {
        val f = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val z = SimpleDateFormat("Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return f.format(d) + "." + String.format(Locale.US, "%06d", d.time % 1000) + z.format(d)
    }

    private fun serverSslContext(): SSLContext {
        val pw = "changeit".toCharArray()
        val p12 = File(tlsDir, "standin.p12")
        require(p12.isFile) { "no $p12: run stubs/tls/make-standin-tls.sh <dir> first (or set -Dstandin.dir)" }
        val ks = KeyStore.getInstance("PKCS12").apply { p12.inputStream().use { load(it, pw) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pw) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }
}
