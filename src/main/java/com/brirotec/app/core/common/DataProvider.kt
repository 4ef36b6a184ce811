/*
 * Supplies fixed sample data for screens and forms without a server. Mock models for dispute
 * status, reason pickers and announcements are built in memory. Dynamic-form schemas are parsed
 * with Moshi, either from classpath resource files into UiJsonSchemaModel or from embedded JSON
 * strings into generic maps. Each schema method has a UI-schema partner that uses the same section
 * and field keys, so the two results are meant to be read together. Nothing is cached or shared
 * between calls: every call builds new objects and a new Moshi instance, so the methods can be
 * called in any order and from any thread.
 */
package com.brirotec.app.core.common

import android.content.Context
import android.util.Log
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.data.remote.model.AnnouncementData
import com.brirotec.app.data.remote.model.AttendanceDisputeStatusReasons
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.Selection
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.nio.charset.Charset
import org.apache.commons.io.IOUtils

/**
 * A Kotlin object, so there is exactly one instance and its methods are called as
 * DataProvider.method() with no setup.
 */
object DataProvider {
    fun mockDisputeStatus(): DisputeStatusResponse {
        // The evidence list holds a single image URL, so any screen that pages through evidence
        // sees exactly one item.
        val evidence = mutableListOf<String>()
        evidence.add("https://images.unsplash.com/photo-1470071459604-3b5ec3a7fe05?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&auto=format&fit=crop&w=2774&q=80")
        // The arguments are positional against DisputeStatusResponse's constructor, so reordering
        // that class's parameters silently shifts these values. The last three arguments are null
        // and the one before them is an empty string, which exercises the nullable and blank paths
        // of whatever consumes the response.
        return DisputeStatusResponse(
            "Notes",
            0,
            "2019-08-24T14:15:22Z",
            "rejected",
            "2019-08-28T14:15:22Z",
            10,
            "Notes",
            "approved",
            evidence,
            "2019-08-25T14:15:22Z",
            "2019-08-20T14:15:22Z",
            "working_on_day_off",
            "Perubahan Status • Hadir",
            "waiting_for_revision",
            "",
            null,
            null,
            null
        )
    }

    /**
     * Builds the picker list for the day-off case: a prompt entry, then eighteen selectable
     * reasons, 19 entries in total.
     */
    fun mockIsDayOffReasons(): ArrayList<Selection> {
        val arr = ArrayList<Selection>()
        // Id -1 marks the prompt row. Real reasons start at 0, so a caller can test id < 0 to tell
        // that nothing has been chosen yet.
        arr.add(Selection(-1, null, "Pilih Alasan Pengajuan"))

        // Ids 0 through 16 cycle through three labels, so the same text appears several times
        // under different ids. Only the id tells these entries apart.
        arr.add(Selection(0, null, "Kerja di hari libur"))
        arr.add(Selection(1, null, "Kerja di hari libur nasional"))
        arr.add(Selection(2, null, "Tukar jadwal"))
        arr.add(Selection(3, null, "Kerja di hari libur"))
        arr.add(Selection(4, null, "Kerja di hari libur nasional"))
        arr.add(Selection(5, null, "Tukar jadwal"))
        arr.add(Selection(6, null, "Kerja di hari libur"))
        arr.add(Selection(7, null, "Kerja di hari libur nasional"))
        arr.add(Selection(8, null, "Tukar jadwal"))
        arr.add(Selection(9, null, "Kerja di hari libur"))
        arr.add(Selection(10, null, "Kerja di hari libur nasional"))
        arr.add(Selection(11, null, "Tukar jadwal"))
        arr.add(Selection(12, null, "Kerja di hari libur nasional"))
        arr.add(Selection(13, null, "Tukar jadwal"))
        arr.add(Selection(14, null, "Kerja di hari libur"))
        arr.add(Selection(15, null, "Kerja di hari libur nasional"))
        arr.add(Selection(16, null, "Tukar jadwal"))

        // The final entry, id 17, uses the same id as the "Lainnya" entry in
        // mockIsDayOffReasonsResponse, so the two lists line up by id from 0 to 17.
        arr.add(Selection(17, null, "Lainnya"))
        return arr
    }

    /**
     * The response-shaped counterpart of mockIsDayOffReasons. It has 18 entries with ids 0 to 17
     * and no prompt row, so converting it to Selection items would need the -1 prompt added
     * separately.
     */
    fun mockIsDayOffReasonsResponse(): List<AttendanceDisputeStatusReasons> {
        val arr = ArrayList<AttendanceDisputeStatusReasons>()
        // Every entry uses the same timestamps, the flag true and the same trailing code string;
        // only the id and the label vary.
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 0, true, "Kerja di hari libur", "2019-08-24T14:15:22Z", "working_on_day_off"))
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 1, true, "Kerja di hari libur nasional", "2019-08-24T14:15:22Z", "working_on_day_off"))
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 2, true, "Tukar jadwal", "2019-08-24T14:15:22Z", "working_on_day_off"))

        // The range 3 until 17 excludes 17, so this adds ids 3 to 16 (14 entries). Together with
        // the three above and the one below, that gives 18 entries.
        for (i in 3 until 17) {
            arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", i, true, "Test", "2019-08-24T14:15:22Z", "working_on_day_off"))
        }
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 17, true, "Lainnya", "2019-08-24T14:15:22Z", "working_on_day_off"))
        return arr
    }

    /**
     * The non-day-off picker has four reasons with ids 0 to 3 and, unlike the day-off list, no -1
     * prompt entry.
     */
    fun mockIsNonDayOffReasons(): ArrayList<Selection> {
        val arr = ArrayList<Selection>()
        arr.add(Selection(0, null, "Lupa Check-In & Check-Out"))
        arr.add(Selection(1, null, "Lupa Check-Out"))
        arr.add(Selection(2, null, "Pindah lokasi/lokasi tidak muncul"))
        // "Lainnya" is again the last entry, here at id 3, matching id 3 in
        // mockIsNonDayOffReasonsResponse.
        arr.add(Selection(3, null, "Lainnya"))
        return arr
    }

    /**
     * Mirrors mockIsNonDayOffReasons id for id and label for label. The trailing code string is
     * the same value used in the day-off list.
     */
    fun mockIsNonDayOffReasonsResponse(): List<AttendanceDisputeStatusReasons> {
        val arr = ArrayList<AttendanceDisputeStatusReasons>()
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 0, true, "Lupa Check-In & Check-Out", "2019-08-24T14:15:22Z", "working_on_day_off"))
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 1, true, "Lupa Check-Out", "2019-08-24T14:15:22Z", "working_on_day_off"))
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 2, true, "Pindah lokasi/lokasi tidak muncul", "2019-08-24T14:15:22Z", "working_on_day_off"))
        arr.add(AttendanceDisputeStatusReasons("2019-08-24T14:15:22Z", 3, true, "Lainnya", "2019-08-24T14:15:22Z", "working_on_day_off"))
        return arr
    }

    /**
     * Returns ten announcements for list rendering. Position 0 differs from the rest only in the
     * field noted below, so the first row and the others take different branches on that field.
     */
    fun getAgentAnnouncementMessages(): List<AnnouncementData> {
        // Thirty positional constructor arguments. Blank strings, nulls and zeros fill most
        // optional slots, so the consumer's empty-value handling gets exercised.
        val data = AnnouncementData(
            null, null, 0, "Ini content",
            "2019-08-24T14:15:22Z", "2019-08-24T14:15:22Z", "2019-08-24T14:15:22Z", 0, "Ini nama",
            false, "", "", "2019-08-24T14:15:22Z", "Ini judul button", true, "",
            "", "", "", "sent", "Ini subject", null, 0, 0, 0, 0, 0,
            3, "2019-08-24T14:15:22Z", "sent"
        )
        // same announcement, differing only in the 20th field
        val data2 = AnnouncementData(
            null, null, 0, "Ini content",
            "2019-08-24T14:15:22Z", "2019-08-24T14:15:22Z", "2019-08-24T14:15:22Z", 0, "Ini nama",
            false, "", "", "2019-08-24T14:15:22Z", "Ini judul button", true, "",
            "", "", "", "other", "Ini subject", null, 0, 0, 0, 0, 0,
            3, "2019-08-24T14:15:22Z", "sent"
        )
        // Positions 1 to 9 are the same data2 reference repeated, not separate objects. Mutating
        // one of them changes all nine, and identity-based diffing treats them as equal.
        return listOf(data, data2, data2, data2, data2, data2, data2, data2, data2, data2)
    }

    /**
     * Reads the resource text, then builds a Moshi instance with KotlinJsonAdapterFactory so that
     * UiJsonSchemaModel is populated reflectively from matching JSON names. Malformed JSON makes
     * fromJson throw an IOException subtype, and a file whose whole content is JSON null makes the
     * !! throw a NullPointerException.
     */
    @Throws(IOException::class)
    fun getJsonSchemaSectionV2(): UiJsonSchemaModel {
        // The path is looked up through the class loader, so the file must be packaged where the
        // class loader can see it under exactly this relative name.
        val data = getJsonDataFromAsset("res/raw/json_schema_v2_section.json")
        Log.i("data", data)  // this will log the file
        val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<UiJsonSchemaModel>(Types.newParameterizedType(UiJsonSchemaModel::class.java, Map::class.java, String::class.java, Any::class.java))
        return jsonAdapter.fromJson(data)!!
    }

    /**
     * Same pipeline as getJsonSchemaSectionV2. Only the resource path differs, pointing at the
     * variant with conditional rendering.
     */
    @Throws(IOException::class)
    fun getJsonSchemaSectionV2_1_ConditionalRendering(): UiJsonSchemaModel {
        val data = getJsonDataFromAsset("res/raw/json_schema_v2_1_section_conditional_rendering.json")
        Log.i("data", data)  // this will log the file
        val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<UiJsonSchemaModel>(Types.newParameterizedType(UiJsonSchemaModel::class.java, Map::class.java, String::class.java, Any::class.java))
        return jsonAdapter.fromJson(data)!!
    }

    /**
     * Same pipeline again, reading the schema variant whose fields are not grouped into sections.
     */
    @Throws(IOException::class)
    fun getJsonSchemaNonSectionV2(): UiJsonSchemaModel {
        val data = getJsonDataFromAsset("res/raw/json_schema_v2_non_section.json")
        Log.i("data", data)  // this will log the file
        val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<UiJsonSchemaModel>(Types.newParameterizedType(UiJsonSchemaModel::class.java, Map::class.java, String::class.java, Any::class.java))
        return jsonAdapter.fromJson(data)!!
    }

    /**
     * Reads an Android raw resource by id through the given Context. The use block closes the
     * reader even when readText throws.
     */
    private fun getJsonDataFromAsset(context: Context, fileId: Int): String {
        val jsonString: String
        try {
            jsonString = context.resources.openRawResource(fileId)
                    .bufferedReader()
                    .use { it.readText() }
        } catch (e: IOException) {
            // On an IOException the stack trace is printed and an empty string is returned, so the
            // caller receives "" instead of an exception and must treat empty text as a failed
            // read.
            e.printStackTrace()
            return ""
        }

        return jsonString
    }

    /**
     * Unlike the Context overload, this one lets IOExceptions propagate and needs no Context,
     * which is why the schema methods above can be called without one.
     */
    @Throws(IOException::class)
    private fun getJsonDataFromAsset(filename: String): String {
        // The !! throws if the class has no class loader.
        val stream = javaClass.classLoader!!.getResourceAsStream(filename)
        // Decodes the bytes with the platform default charset, which is UTF-8 on Android, so
        // resource files need to be saved as UTF-8 for non-ASCII text to survive.
        return IOUtils.toString(stream, Charset.defaultCharset())
    }

    /**
     * Parses the embedded sectioned JSON schema into plain maps and lists, with no model class.
     * JSON objects become Map<String, Any>, arrays become List and numbers become Double, so a
     * "const" of 1 reads back as 1.0.
     */
    @Throws(IOException::class)
    fun getJsonSchemaSection(): Map<String, Any> {
        // There are seven sections under "properties". Each section has "required", its own
        // "properties" and "_nextSectionRef". Options under "oneOf" carry "_sectionTargetRef", so
        // the chosen answer picks the branch. For example, choosing const 1 in Section 2 targets
        // "section_4", while choosing const 2 in Section 3 targets "section_eof".
        val json = "{\n  \"properties\": {\n    \"section_Snfjd232\": {\n      \"type\": \"object\",\n      \"title\": \"Section 1\",\n      \"required\": [\n        \"namaOrang_SnSnn120\",\n        \"isiNomerTelponmu_sAw3Km2n\",\n        \"lokasimuSekarang_hqjA2Ndk\"\n      ],\n      \"properties\": {\n        \"namaOrang_SnSnn120\": {\n          \"minLength\": 10,\n          \"type\": \"string\",\n          \"title\": \"Nama Orang\",\n          \"description\": \"Tulis Nama Orangnya\"\n        },\n        \"isiNomerTelponmu_sAw3Km2n\": {\n          \"type\": \"integer\",\n          \"title\": \"Isi Nomer Telponmu\",\n          \"description\": \"\"\n        },\n        \"lokasimuSekarang_hqjA2Ndk\": {\n          \"type\": \"string\",\n          \"title\": \"Lokasimu sekarang\",\n          \"description\": \"\"\n        },\n        \"jawabPertanyaan2DiBawahIni_Ksn2K2n3\": {\n          \"type\": \"string\",\n          \"title\": \"Jawab Pertanyaan2 di bawah ini \",\n          \"description\": \"<p>JANGAN LUPA JAWAB PERTANYAAN DI BAWAH INI YA</p><p><strong>HEHEHE</strong></p><p><em>HAHAHA</em></p><p><em><u>HAHAHA</u></em></p>\"\n        }\n        ,\n        \"iniContohCheckbox_Ksn5Z2n3\": {\n          \"type\": \"string\",\n          \"title\": \"Tolong pilih kesukaan kamu?\",\n          \"description\": \"<p>JANGAN LUPA JAWAB PERTANYAAN DI BAWAH INI YA</p><p><strong>HEHEHE</strong></p><p><em>HAHAHA</em></p><p><em><u>HAHAHA</u></em></p>\",\n          \"anyOf\":[\n            {\n               \"const\":0,\n               \"title\":\"Ayam\"\n            },\n            {\n               \"const\":1,\n               \"title\":\"Bebek\"\n            },\n            {\n               \"const\":2,\n               \"title\":\"Cicak\"\n            }\n         ]\n        }\n      },\n      \"description\": \"\",\n      \"_nextSectionRef\": \"section_2\"\n    },\n    \"section_Snf4ej23\": {\n      \"type\": \"object\",\n      \"title\": \"Section 2\",\n      \"required\": [\n        \"menurutAndaBagusanMana?_aQ2K9Wq1\"\n      ],\n      \"properties\": {\n        \"menurutAndaBagusanMana?_aQ2K9Wq1\": {\n          \"type\": \"integer\",\n          \"title\": \"Menurut Anda Bagusan Mana?\",\n          \"description\": \"\",\n          \"oneOf\":[\n            {\n               \"const\":0,\n               \"title\":\"A\",\n               \"_sectionTargetRef\": \"section_3\"\n            },\n            {\n               \"const\":1,\n               \"title\":\"B\",\n               \"_sectionTargetRef\": \"section_4\"\n            },\n            {\n               \"const\":2,\n               \"title\":\"C\",\n               \"_sectionTargetRef\": \"section_5\"\n            }\n         ]\n        }\n      },\n      \"description\": \"\",\n      \"_nextSectionRef\": \"section_3\"\n    },\n    \"section_S2fnfj22\": {\n      \"type\": \"object\",\n      \"title\": \"Section 3\",\n      \"required\": [\n        \"apaAjaNihYangBagusDariA?_Xm12kDs2s\"\n      ],\n      \"properties\": {\n        \"apaAjaNihYangBagusDariA?_Xm12kDs2s\": {\n          \"type\": \"integer\",\n          \"title\": \"Apa Aja nih yang bagus dari A?\",\n          \"description\": \"\",\n          \"oneOf\":[\n            {\n               \"const\":0,\n               \"title\":\"Ya karena Bagus Tampilannya\",\n               \"_sectionTargetRef\": \"section_6\"\n            },\n            {\n               \"const\":1,\n               \"title\":\"Luar biasa bagusnya\",\n               \"_sectionTargetRef\": \"section_7\"\n            },\n            {\n               \"const\":2,\n               \"title\":\"Gaada yang buat jelek\",\n               \"_sectionTargetRef\": \"section_eof\"\n            }\n         ]\n        }\n      },\n      \"description\": \"\",\n      \"_nextSectionRef\": \"section_4\"\n    },\n    \"section_Sn3jd2Z2\": {\n      \"type\": \"object\",\n      \"title\": \"Section 4\",\n      \"required\": [\n        \"kalauJawabannyaB,NomernyaBerapa?_R2m20Fqe\"\n      ],\n      \"properties\": {\n        \"kalauJawabannyaB,NomernyaBerapa?_R2m20Fqe\": {\n          \"type\": \"integer\",\n          \"title\": \"Kalau jawabannya B, nomernya berapa?\",\n          \"minLength\": 1,\n          \"description\": \"\"\n        }\n      },\n      \"description\": \"\",\n      \"_nextSectionRef\": \"section_eof\"\n    },\n    \"section_S5fjdTR2\": {\n      \"type\": \"object\",\n      \"title\": \"Section 5\",\n      \"required\": [\n        \"kalauJawabannyaCTrusAlamatnyaDiMana?_J1K3lD5D\"\n      ],\n      \"properties\": {\n        \"kalauJawabannyaCTrusAlamatnyaDiMana?_J1K3lD5D\": {\n          \"type\": \"string\",\n          \"title\": \"Kalau jawabannya C trus Range date nya kapan?\",\n          \"description\": \"\"\n        }\n      },\n      \"description\": \"\",\n      \"_nextSectionRef\": \"section_eof\"\n    },\n    \"section_Snf32XC2\": {\n      \"type\": \"object\",\n      \"title\": \"Section 6\",\n      \"required\": [\n        \"kalauJawabannya,YaKarenaBagusTampilannyaIsiHarganyaDong_BkT2Fg5h\"\n      ],\n      \"properties\": {\n        \"kalauJawabannya,YaKarenaBagusTampilannyaIsiHarganyaDong_BkT2Fg5h\": {\n          \"type\": \"integer\",\n          \"title\": \"Kalau jawabannya, Ya karena Bagus Tampilannya isi harganya dong\",\n          \"description\": \"\"\n        }\n      },\n      \"description\": \"\",\n      \"_nextSectionRef\": \"section_eof\"\n    },\n    \"section_S2nRjD32\": {\n      \"type\": \"object\",\n      \"title\": \"Section 7\",\n      \"required\": [\n        \"kalauJawabannyaLuarBiasaBagusnya,IsiRatingnyaDong!!_57VnE3lH\"\n      ],\n      \"properties\": {\n        \"kalauJawabannyaLuarBiasaBagusnya,IsiRatingnyaDong!!_57VnE3lH\": {\n          \"type\": \"integer\",\n          \"title\": \"Kalau jawabannya Luar biasa bagusnya , isi ratingnya dong!!\",\n          \"description\": \"\"\n        }\n      },\n      \"description\": \"\",\n      \"_nextSectionRef\": \"section_eof\"\n    }\n  }\n}"
        // No KotlinJsonAdapterFactory is added because the target is a generic Map, which Moshi's
        // built-in adapters handle.
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        // The input is a constant, non-null JSON object, so the !! cannot fail here. Editing the
        // string into invalid JSON makes fromJson throw instead.
        return jsonAdapter.fromJson(json)!!
    }

    /**
     * Returns the UI hints for getJsonSchemaSection, keyed by the same section keys and then the
     * same field keys. Lookups therefore go schema key to UI key with no translation.
     */
    @Throws(IOException::class)
    fun getUiSchemaSection(): Map<String, Any> {
        // Each field may have "ui:order", "ui:widget", "ui:help", "ui:placeholder", "ui:readonly"
        // and an "ui:i18n" block whose "id" entry overrides title and placeholder. In the first
        // section, ascending "ui:order" places the read-only HTML text (1) before name (2), phone
        // (3), map (4) and checkbox (5), which differs from the field order in the JSON text.
        val json = "{\n  \"section_Snfjd232\": {\n    \"namaOrang_SnSnn120\": {\n      \"ui:help\": \"Isi dengan Nama Lengkap\",\n      \"ui:order\": 2,\n      \"ui:widget\": \"textarea\",\n      \"ui:placeholder\": \"\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Nama Orang\",\n          \"ui:placeholder\": \"Nama Orang\"\n        } \n     }\n    },\n    \"isiNomerTelponmu_sAw3Km2n\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 3,\n      \"ui:widget\": \"phone\",\n      \"ui:placeholder\": \"\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Isi Nomer Telponmu\",\n          \"ui:placeholder\": \"Isi Nomer Telponmu\"\n        } \n     }\n    },\n    \"lokasimuSekarang_hqjA2Ndk\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 4,\n      \"ui:widget\": \"static-map\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Lokasimu sekarang\",\n          \"ui:placeholder\": \"Lokasimu sekarang\"\n        } \n     }\n    },\n    \"jawabPertanyaan2DiBawahIni_Ksn2K2n3\": {\n      \"ui:order\": 1,\n      \"ui:widget\": \"information-text/html\",\n      \"ui:readonly\": true,\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Jawab Pertanyaan2 di bawah ini \",\n          \"ui:placeholder\": \"Jawab Pertanyaan2 di bawah ini \"\n        } \n     }\n    },\n    \"iniContohCheckbox_Ksn5Z2n3\": {\n        \"ui:order\": 5,\n        \"ui:widget\": \"checkbox\",\n        \"ui:i18n\":{\n          \"id\": {\n            \"ui:title\": \"Tolong pilih kesukaan kamu?\",\n            \"ui:placeholder\": \"Tolong pilih kesukaan kamu?\"\n          } \n       } \n    }\n  },\n  \"section_Snf4ej23\": {\n    \"menurutAndaBagusanMana?_aQ2K9Wq1\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 1,\n      \"ui:widget\": \"radio\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Menurut Anda Bagusan Mana?\",\n          \"ui:placeholder\": \"Menurut Anda Bagusan Mana?\"\n        } \n     }\n    }\n  },\n  \"section_S2fnfj22\": {\n    \"apaAjaNihYangBagusDariA?_Xm12kDs2s\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 1,\n      \"ui:widget\": \"select\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Apa Aja nih yang bagus dari A?\",\n          \"ui:placeholder\": \"Apa Aja nih yang bagus dari A?\"\n        } \n     }\n    }\n  },\n  \"section_Sn3jd2Z2\": {\n    \"kalauJawabannyaB,NomernyaBerapa?_R2m20Fqe\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 1,\n      \"ui:widget\": \"updown\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Kalau jawabannya B, nomernya berapa?\",\n          \"ui:placeholder\": \"Kalau jawabannya B, nomernya berapa?\"\n        } \n     }\n    }\n  },\n  \"section_S5fjdTR2\": {\n    \"kalauJawabannyaCTrusAlamatnyaDiMana?_J1K3lD5D\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 1,\n      \"ui:widget\": \"daterange\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Kalau jawabannya C trus Range date nya kapan?\",\n          \"ui:placeholder\": \"Kalau jawabannya C trus Range date nya kapan?\"\n        } \n     }\n    }\n  },\n  \"section_Snf32XC2\": {\n    \"kalauJawabannya,YaKarenaBagusTampilannyaIsiHarganyaDong_BkT2Fg5h\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 1,\n      \"ui:widget\": \"price\",\n      \"ui:placeholder\": \"\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Kalau jawabannya, Ya karena Bagus Tampilannya isi harganya dong\",\n          \"ui:placeholder\": \"Kalau jawabannya, Ya karena Bagus Tampilannya isi harganya dong\"\n        } \n     }\n    }\n  },\n  \"section_S2nRjD32\": {\n    \"kalauJawabannyaLuarBiasaBagusnya,IsiRatingnyaDong!!_57VnE3lH\": {\n      \"ui:help\": \"\",\n      \"ui:order\": 1,\n      \"ui:widget\": \"rating\",\n      \"ui:i18n\":{\n        \"id\": {\n          \"ui:title\": \"Kalau jawabannya Luar biasa bagusnya , isi ratingnya dong!!Lokasimu sekarang\",\n          \"ui:placeholder\": \"Kalau jawabannya Luar biasa bagusnya , isi ratingnya dong!!\"\n        } \n     }\n    }\n  }\n}"
        // As with the other map parsers, "ui:order" values arrive as Double, so order 2 is 2.0 and
        // callers comparing with Int must convert first.
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        return jsonAdapter.fromJson(json)!!
    }

    /**
     * Parses the flat schema variant: a single object whose "properties" hold seven fields with no
     * section wrapper. Constraints such as "maxLength", "pattern" and "format" stay as raw map
     * entries for the caller to interpret.
     */
    @Throws(IOException::class)
    fun getJsonSchemaNonSection(): Map<String, Any> {
        // "oneOf" options here use string consts, for example "BABY" or "RENDANG", rather than
        // numbers, so option matching must compare strings. "maxLength" 16 arrives as 16.0.
        val json = "{\n    \"title\":\"Custom data points\",\n    \"description\":\"Customizable additional data.\",\n    \"type\":\"object\",\n    \"properties\": {\n        \"howToBeAHuman_hh81KJ82\": {\n            \"title\": \"How to be a human?\",\n            \"type\": \"string\",\n            \"maxLength\": 50\n        },\n        \"easiestMethod_jjisI80ws\": {\n            \"title\": \"Easiest method?\",\n            \"type\": \"string\",\n            \"oneOf\": [\n                {\n                    \"title\": \"Born as baby\",\n                    \"const\": \"BABY\"\n                },\n                {\n                    \"title\": \"Transform from vampire\",\n                    \"const\": \"VAMPIRE\"\n                }\n            ]\n        },\n        \"registrationNumber_jjay7BEW\": {\n            \"title\": \"Registration number\",\n            \"type\": \"string\",\n            \"maxLength\": 16,\n            \"pattern\": \"^[0-9]*$\"\n        },\n        \"bestMealForHuman_ieo919iq\": {\n            \"title\": \"How long to wait?\",\n            \"type\": \"string\",\n            \"oneOf\": [\n                {\n                    \"title\": \"Fried Rice\",\n                    \"const\": \"FRIED_RICE\"\n                },\n                {\n                    \"title\": \"Rendang\",\n                    \"const\": \"RENDANG\"\n                },\n                {\n                    \"title\": \"Soto Betawi\",\n                    \"const\": \"SOTO_BETAWI\"\n                }\n            ]\n        },\n        \"whenWillYouBeAHuman_PPsj82oJ\": {\n            \"title\": \"When will you be a human?\",\n            \"type\": \"string\",\n            \"format\": \"date\"\n        },\n        \"evolvingPeriod_jKS87HJ0\": {\n            \"title\": \"When will you be a human?\",\n            \"type\": \"array\",\n            \"maxLength\": 2,\n            \"items\": {\n                \"type\": \"string\",\n                \"format\": \"date\"\n            }\n        },\n        \"humanBabyPhoto_jdUU1689\": {\n            \"title\": \"Human baby photo\",\n            \"type\": \"string\",\n            \"format\": \"uri\"\n        }\n    }\n}"
        // A new Moshi instance is built on every call, so repeated calls parse the string again
        // and return new, independent maps.
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        // The result is a new map per call, so a caller may modify it without affecting later
        // calls.
        return jsonAdapter.fromJson(json)!!
    }

    /**
     * The UI hints for getJsonSchemaNonSection, keyed directly by field name with no section
     * level. Every field carries "ui:order", and the values 1 to 7 are each used once.
     */
    @Throws(IOException::class)
    fun getUiSchemaNonSection(): Map<String, Any> {
        // Ascending "ui:order" gives easiestMethod (1), howToBeAHuman (2), bestMealForHuman (3),
        // whenWillYouBeAHuman (4), registrationNumber (5), humanBabyPhoto (6) and evolvingPeriod
        // (7). Two fields, howToBeAHuman and registrationNumber, have no "ui:widget", so a reader
        // of this map gets null for that key on them.
        val json = "{\n    \"howToBeAHuman_hh81KJ82\": {\n        \"ui:order\": 2,\n        \"ui:placeholder\": \"Please fill in the form\",\n        \"ui:i18n\": {\n            \"id\": {\n                \"ui:title\": \"Bagaimana menjadi manusia?\",\n                \"ui:placeholder\": \"Tolong diisi aja\"\n            }\n        }\n    },\n    \"easiestMethod_jjisI80ws\": {\n        \"ui:order\": 1,\n        \"ui:widget\": \"select\",\n        \"ui:placeholder\": \"Select just one\",\n        \"ui:i18n\": {\n            \"id\": {\n                \"ui:title\": \"Cara termudah?\",\n                \"ui:placeholder\": \"Pilih satu saja\"\n            } \n        }\n    },\n    \"registrationNumber_jjay7BEW\": {\n        \"ui:order\": 5,\n        \"ui:placeholder\": \"Fill in your registration number\",\n        \"ui:i18n\": {\n            \"id\": {\n                \"ui:title\": \"Nomor pendaftaran\",\n                \"ui:placeholder\": \"Tulis nomor registrasi\"\n            }\n        }\n    },\n    \"bestMealForHuman_ieo919iq\": {\n        \"ui:order\": 3,\n        \"ui:placeholder\": \"Choose one\",\n        \"ui:widget\": \"radio\",\n        \"ui:i18n\": {\n            \"id\": {\n                \"ui:title\": \"Makanan terbaik untuk manusia?\",\n                \"ui:placeholder\": \"Pilih salah satu\"\n            }\n        }\n    },\n    \"whenWillYouBeAHuman_PPsj82oJ\": {\n        \"ui:order\": 4,\n        \"ui:placeholder\": \"Fill in the date\",\n        \"ui:widget\": \"date\",\n        \"ui:i18n\": {\n            \"id\": {\n                \"ui:title\": \"Kapan kamu akan menjadi manusia?\",\n                \"ui:placeholder\": \"Isi tanggal\"\n            }\n        }\n    },\n    \"evolvingPeriod_jKS87HJ0\": {\n        \"ui:order\": 7,\n        \"ui:placeholder\": \"Fill in the period\",\n        \"ui:widget\": \"daterange\",\n        \"ui:i18n\": {\n            \"id\": {\n                \"ui:title\": \"Periode evolusi\",\n                \"ui:placeholder\": \"Isi periode\"\n            }\n        }\n    },\n    \"humanBabyPhoto_jdUU1689\": {\n        \"ui:order\": 6,   \n        \"ui:placeholder\": \"Upload the photo\",\n        \"ui:widget\": \"file\",\n        \"ui:i18n\": {\n            \"id\": {\n                \"ui:title\": \"Foto bayi manusia\",\n                \"ui:placeholder\": \"Unggah foto\"   \n            } \n        }\n    }\n}"
        // Plain Moshi suffices because only the built-in Map, List, String, Double and Boolean
        // adapters are needed.
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        // Like the other embedded-string parsers, this throws only if the constant text is edited
        // into invalid JSON or into a bare null.
        return jsonAdapter.fromJson(json)!!
    }
}
