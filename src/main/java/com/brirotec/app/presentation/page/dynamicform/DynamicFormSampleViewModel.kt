/*
 * Supplies a fixed sample dynamic form to the screen as two embedded JSON texts: a question schema
 * with sections, field types and validation rules, and a UI schema with per-field widgets,
 * ordering and captions. No value exists until fetchJsonSchemaQuestion runs. That call decodes
 * both texts with Gson and posts them as one Pair through the private MutableLiveData, and
 * observers read it through the read-only jsonSchemaQuestion. The two texts are tied together only
 * by shared keys, since section names and field keys appear in both. Each half of the Pair is
 * decoded, and can fail, on its own.
 */
package com.brirotec.app.presentation.page.dynamicform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import kotlin.Pair

/**
 * Both schemas are raw strings, so backslashes stay as written and only templates are expanded:
 * ${"$"}ref produces the literal key $ref, and ${'$'} puts a literal $ at the end of each pattern.
 * The postal code text ^\\d{5}${'$'} therefore becomes the JSON string "^\\d{5}$", which JSON
 * decoding turns into the regex ^\d{5}$, exactly five digits. Likewise the phone pattern
 * ^8\d{7,12}$ takes a leading 8 plus 7 to 12 digits, 8 to 13 characters in all, which matches its
 * minLength 8 and maxLength 13. trimIndent strips only the shared leading indentation.
 */
class DynamicFormSampleViewModel: ViewModel() {
    /*language=json*/
    private val questionSchema = """
        {
          "type": "object",
          "title": "Acme Question Form",
          "_version": "v2.1",
          "properties": {
            "section_1": {
              "type": "object",
              "title": "All datapoints in 1 Page",
              "_version": "v2.1",
              "required": [
                "sampleText_5w8q2T6k",
                "sampleNumber_q6FWz7aE",
                "province_BVx7MDfC",
                "city_1lrRfMRS",
                "address_NO0YQg6Y",
                "postalCode_wuvZBda7",
                "date_8dlu0ffk",
                "time_ojb9X1lQ",
                "emailSample_zAddy0OR",
                "dropdownSingleSelectLabel_9puqCxit",
                "dropdownMultiSelectSample_mjvyj4ee",
                "radioSample_KImO0550",
                "sampleCheckbox_sNJTdQPM",
                "cameraSample_DCvvONSW",
                "currencySample_4cVZfsdj",
                "uploadImageAndDocsSample_hxjTHdwk",
                "uploadVideoSample_pYUiLqdV",
                "uploadAudioSample_Nir8J3Jc",
                "fixedLocationSample_LxamYuU8",
                "dynamicLocationSample_Cqq8ogpM",
                "openCameraSample_Cdy3hVOJ",
                "linearScaleSample_O0lp3Acc",
                "branchSample_IsR0PUrD",
                "qrScannerSample_vBgU9eIf",
                "phoneNumber_jXSSQ4L5"
              ],
              "properties": {
                "city_1lrRfMRS": {
                  "${"$"}ref": "https://api.dev.jobs-platform.example/v1/general/cities?return_format=JSON_SCHEMA&data_type=string&json_schema_composition_type=anyOf&filter=province_name+eq+%22{formData/province_BVx7MDfC}%22",
                  "type": "string",
                  "title": "City",
                  "_groupKey": "address",
                  "_isUniqueAnswer": false
                },
                "date_8dlu0ffk": {
                  "type": "string",
                  "title": "Date",
                  "format": "date",
                  "_isUniqueAnswer": false
                },
                "time_ojb9X1lQ": {
                  "type": "string",
                  "title": "Time",
                  "format": "time",
                  "_isUniqueAnswer": false
                },
                "address_NO0YQg6Y": {
                  "type": "string",
                  "title": "Address",
                  "_groupKey": "address",
                  "_isUniqueAnswer": false
                },
                "province_BVx7MDfC": {
                  "${"$"}ref": "https://api.dev.jobs-platform.example/v1/general/provinces?return_format=JSON_SCHEMA&data_type=string&json_schema_composition_type=anyOf",
                  "type": "string",
                  "title": "Province",
                  "_groupKey": "address",
                  "_isUniqueAnswer": false
                },
                "postalCode_wuvZBda7": {
                  "type": "string",
                  "title": "Postal Code",
                  "pattern": "^\\d{5}${'$'}",
                  "_groupKey": "address",
                  "_isUniqueAnswer": false
                },
                "sampleText_5w8q2T6k": {
                  "type": "string",
                  "title": "Sample Text",
                  "maxLength": 200,
                  "minLength": 10,
                  "_isUniqueAnswer": false
                },
                "emailSample_zAddy0OR": {
                  "type": "string",
                  "title": "Email Sample",
                  "format": "email",
                  "pattern": "^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})${'$'}",
                  "_isUniqueAnswer": false
                },
                "phoneNumber_jXSSQ4L5": {
                  "type": "string",
                  "title": "phone number",
                  "pattern": "^8\\d{7,12}${'$'}",
                  "maxLength": 13,
                  "minLength": 8
                },
                "radioSample_KImO0550": {
                  "type": "string",
                  "anyOf": [
                    {
                      "const": "option_1",
                      "title": "Option 1",
                      "_sectionTargetRef": "section_2"
                    },
                    {
                      "const": "option_2_langsung_page_3",
                      "title": "Option 2 langsung page 3",
                      "_sectionTargetRef": "section_3"
                    }
                  ],
                  "title": "Radio Sample",
                  "maxItems": 10,
                  "_isUniqueAnswer": false
                },
                "branchSample_IsR0PUrD": {
                  "${"$"}ref": "https://api.dev.jobs-platform.example/v1/agent/branches?return_format=JSON_SCHEMA",
                  "type": "integer",
                  "title": "Branch Sample",
                  "_groupKey": "branch",
                  "_isUniqueAnswer": false
                },
                "cameraSample_DCvvONSW": {
                  "type": "array",
                  "items": {
                    "type": "string",
                    "format": "uri"
                  },
                  "title": "Camera Sample",
                  "maxItems": 5,
                  "_isUniqueAnswer": false
                },
                "sampleNumber_q6FWz7aE": {
                  "type": "string",
                  "title": "Sample Number",
                  "_isUniqueAnswer": false
                },
                "currencySample_4cVZfsdj": {
                  "type": "number",
                  "title": "Currency Sample ",
                  "_isUniqueAnswer": false
                },
                "sampleCheckbox_sNJTdQPM": {
                  "type": "array",
                  "items": {
                    "type": "string",
                    "anyOf": [
                      {
                        "const": "option_1_",
                        "title": "Option 1 ",
                        "_isCustomOptionValue": false
                      },
                      {
                        "const": "option_2",
                        "title": "Option 2",
                        "_isCustomOptionValue": false
                      }
                    ]
                  },
                  "title": "Sample Checkbox",
                  "maxItems": 10,
                  "_isUniqueAnswer": false
                },
                "qrScannerSample_vBgU9eIf": {
                  "type": "object",
                  "title": "QR Scanner Sample",
                  "required": [
                    "scan_result",
                    "edited_result"
                  ],
                  "properties": {
                    "scan_result": {
                      "type": "string",
                      "title": "Scan Result",
                      "maxLength": 512
                    },
                    "edited_result": {
                      "type": "string",
                      "title": "Edited Result",
                      "maxLength": 512
                    }
                  },
                  "_isUniqueAnswer": false
                },
                "openCameraSample_Cdy3hVOJ": {
                  "type": "array",
                  "items": {
                    "type": "string",
                    "format": "uri"
                  },
                  "title": "Open Camera Sample",
                  "maxItems": 5,
                  "_isUniqueAnswer": false
                },
                "linearScaleSample_O0lp3Acc": {
                  "type": "integer",
                  "title": "Linear Scale Sample",
                  "maximum": 10,
                  "minimum": 0,
                  "_isUniqueAnswer": false
                },
                "uploadAudioSample_Nir8J3Jc": {
                  "type": "string",
                  "title": "Upload Audio Sample",
                  "_isUniqueAnswer": false
                },
                "uploadVideoSample_pYUiLqdV": {
                  "type": "string",
                  "title": "Upload Video Sample",
                  "format": "uri",
                  "_isUniqueAnswer": false
                },
                "fixedLocationSample_LxamYuU8": {
                  "type": "string",
                  "title": "Fixed Location Sample",
                  "_isUniqueAnswer": false
                },
                "dynamicLocationSample_Cqq8ogpM": {
                  "type": "string",
                  "title": "Dynamic Location Sample",
                  "_isUniqueAnswer": false
                },
                "uploadImageAndDocsSample_hxjTHdwk": {
                  "type": "array",
                  "items": {
                    "type": "string",
                    "format": "uri"
                  },
                  "title": "Upload Image and Docs Sample",
                  "maxItems": 5,
                  "_isUniqueAnswer": false
                },
                "dropdownMultiSelectSample_mjvyj4ee": {
                  "type": "array",
                  "items": {
                    "type": "string",
                    "anyOf": [
                      {
                        "const": "option_1",
                        "title": "Option 1",
                        "_isCustomOptionValue": false
                      },
                      {
                        "const": "option_2",
                        "title": "Option 2",
                        "_isCustomOptionValue": false
                      }
                    ]
                  },
                  "title": "Dropdown Multi Select Sample",
                  "_isUniqueAnswer": false
                },
                "dropdownSingleSelectLabel_9puqCxit": {
                  "type": "string",
                  "anyOf": [
                    {
                      "const": "option_1_",
                      "title": "Option 1 "
                    },
                    {
                      "const": "option_2",
                      "title": "Option 2"
                    }
                  ],
                  "title": "Dropdown Single Select Label",
                  "_isUniqueAnswer": false
                }
              },
              "description": "Sample All datapoints in 1 Page",
              "_nextSectionTargetRef": "section_2"
            },
            "section_2": {
              "type": "object",
              "title": "text",
              "_version": "v2.1",
              "required": [
                "reTestD039_wewUt5Yd"
              ],
              "properties": {
                "reTestD039_wewUt5Yd": {
                  "type": "string",
                  "title": "Re Test D-039",
                  "_isUniqueAnswer": false
                }
              },
              "description": "Re Test D-039",
              "_nextSectionTargetRef": "section_3"
            },
            "section_3": {
              "type": "object",
              "title": "Re Test D039 qr scanner logi jump",
              "_version": "v2.1",
              "required": [
                "qrLogicJump_kokRAEHe"
              ],
              "properties": {
                "qrLogicJump_kokRAEHe": {
                  "type": "object",
                  "title": "qr logic jump",
                  "required": [
                    "scan_result",
                    "edited_result"
                  ],
                  "properties": {
                    "scan_result": {
                      "type": "string",
                      "title": "Scan Result",
                      "maxLength": 512
                    },
                    "edited_result": {
                      "type": "string",
                      "title": "Edited Result",
                      "maxLength": 512
                    }
                  },
                  "_isUniqueAnswer": false
                }
              },
              "description": "Re Test D-039 logic jump",
              "_nextSectionTargetRef": "section_eof"
            }
          },
          "description": "Dynamic form"
        }
    """.trimIndent()

    /*language=json*/
    private val uiSchema = """
        {
          "section_1": {
            "ui:order": 1,
            "city_1lrRfMRS": {
              "ui:help": "",
              "ui:i18n": {
                "id": {
                  "ui:help": "Sample Caption",
                  "ui:title": "Kota",
                  "ui:placeholder": "Pilih kota"
                }
              },
              "ui:order": 4,
              "ui:widget": "select"
            },
            "date_8dlu0ffk": {
              "ui:help": "Sample Caption",
              "ui:order": 7,
              "ui:widget": "date",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "time_ojb9X1lQ": {
              "ui:help": "Sample Caption",
              "ui:order": 8,
              "ui:widget": "time",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "address_NO0YQg6Y": {
              "ui:help": "",
              "ui:i18n": {
                "id": {
                  "ui:help": "Sample Caption",
                  "ui:title": "Alamat",
                  "ui:placeholder": "Masukan alamat"
                }
              },
              "ui:order": 5,
              "ui:widget": "text"
            },
            "province_BVx7MDfC": {
              "ui:help": "",
              "ui:i18n": {
                "id": {
                  "ui:help": "Sample Caption",
                  "ui:title": "Provinsi",
                  "ui:placeholder": "Pilih provinsi"
                }
              },
              "ui:order": 3,
              "ui:widget": "select"
            },
            "postalCode_wuvZBda7": {
              "ui:help": "",
              "ui:i18n": {
                "id": {
                  "ui:help": "Sample Caption",
                  "ui:title": "Kode Pos",
                  "ui:placeholder": "Contoh: 12xxx"
                }
              },
              "ui:order": 6,
              "ui:widget": "text"
            },
            "sampleText_5w8q2T6k": {
              "ui:help": "Sample Question Caption",
              "ui:order": 1,
              "ui:widget": "text",
              "ui:placeholder": "Sample Preiffiled Text",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "emailSample_zAddy0OR": {
              "ui:help": "Sample Caption",
              "ui:order": 9,
              "ui:widget": "email",
              "ui:placeholder": "Sample Prefilled",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "phoneNumber_jXSSQ4L5": {
              "ui:help": "",
              "ui:order": 25,
              "ui:widget": "phonenumber",
              "ui:placeholder": ""
            },
            "radioSample_KImO0550": {
              "ui:help": "Sample Caption",
              "ui:order": 12,
              "ui:widget": "radio",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "branchSample_IsR0PUrD": {
              "ui:help": "Sample Caption",
              "ui:order": 23,
              "ui:widget": "select",
              "ui:placeholder": "Sample Prefiiled",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "cameraSample_DCvvONSW": {
              "ui:help": "Sample Caption \nMaks 5 file \nMaks 2mb dengan format jpeg/png/heic",
              "ui:order": 14,
              "ui:accept": "image/jpeg,image/png,image/heic",
              "ui:widget": "camera-file",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "sampleNumber_q6FWz7aE": {
              "ui:help": "Sample Caption",
              "ui:order": 2,
              "ui:widget": "number",
              "ui:placeholder": "Sample Prefilled",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "currencySample_4cVZfsdj": {
              "ui:help": "Sample Caption",
              "ui:order": 15,
              "ui:widget": "currency",
              "ui:currency": "IDR",
              "ui:placeholder": "Sample Prefilled",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "sampleCheckbox_sNJTdQPM": {
              "ui:help": "Sample Caption",
              "ui:order": 13,
              "ui:widget": "checkbox",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "qrScannerSample_vBgU9eIf": {
              "ui:help": "Sample Caption",
              "ui:order": 24,
              "ui:widget": "qr-scanner",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "openCameraSample_Cdy3hVOJ": {
              "ui:help": "Sample Caption \nMaks 5 file \nMaks 2mb dengan format jpeg/png/heic",
              "ui:order": 21,
              "ui:accept": "image/jpeg,image/png,image/heic",
              "ui:widget": "camera",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "linearScaleSample_O0lp3Acc": {
              "ui:help": "Sample Caption",
              "ui:order": 22,
              "ui:widget": "linear-scale",
              "ui:placeholder": "",
              "ui:maximumLabel": "Maximum",
              "ui:minimumLabel": "Minimum"
            },
            "uploadAudioSample_Nir8J3Jc": {
              "ui:help": "Sample Caption \nMaks 1 file \nMaks 30mb dengan format mp3/m4a",
              "ui:order": 18,
              "ui:accept": "audio/mpeg,audio/x-m4a",
              "ui:widget": "audio-file",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "uploadVideoSample_pYUiLqdV": {
              "ui:help": "Sample Caption \nMaks 1 file \nMaks 30mb dengan format mp4",
              "ui:order": 17,
              "ui:accept": "video/mp4",
              "ui:widget": "video-file",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "fixedLocationSample_LxamYuU8": {
              "ui:help": "Sample Caption",
              "ui:order": 19,
              "ui:widget": "static-map",
              "ui:placeholder": "Sample Prefilled",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "dynamicLocationSample_Cqq8ogpM": {
              "ui:help": "Sample Caption",
              "ui:order": 20,
              "ui:widget": "dynamic-map",
              "ui:placeholder": "Sample Prefilled",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "uploadImageAndDocsSample_hxjTHdwk": {
              "ui:help": "Sample Caption \nMaks 5 file \nMaks 2mb dengan format jpeg/png/heic/pdf",
              "ui:order": 16,
              "ui:accept": "image/jpeg,image/png,image/heic,application/pdf",
              "ui:widget": "file",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "dropdownMultiSelectSample_mjvyj4ee": {
              "ui:help": "Sample Caption",
              "ui:order": 11,
              "ui:widget": "select-multi",
              "ui:placeholder": "Sample Prefilled ",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            },
            "dropdownSingleSelectLabel_9puqCxit": {
              "ui:help": "Sample Caption",
              "ui:order": 10,
              "ui:widget": "select",
              "ui:placeholder": "Sample Prefilled",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            }
          },
          "section_2": {
            "ui:order": 2,
            "reTestD039_wewUt5Yd": {
              "ui:help": "",
              "ui:order": 1,
              "ui:widget": "text",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            }
          },
          "section_3": {
            "ui:order": 3,
            "qrLogicJump_kokRAEHe": {
              "ui:help": "",
              "ui:order": 1,
              "ui:widget": "qr-scanner",
              "ui:placeholder": "",
              "ui:maximumLabel": "",
              "ui:minimumLabel": ""
            }
          }
        }
    """.trimIndent()

    /**
     * Backing state, written only by fetchJsonSchemaQuestion. first is the decoded question schema
     * and second the decoded UI schema, and either may be null independently of the other. It
     * starts with no value, so observers receive nothing before the first fetch. A ViewModel
     * survives configuration changes, so a Pair once posted stays here and is delivered to
     * observers that attach later, such as a recreated screen, without decoding again. Pair is
     * kotlin.Pair and is read through first and second.
     */
    private val _jsonSchemaQuestion = MutableLiveData<Pair<Map<String, Any>?, Map<String, Any>?>>()
    /**
     * Read-only view of the same object, so only this ViewModel can publish values. The maps
     * follow Gson's generic tree rather than typed models. Nested JSON objects arrive as maps with
     * keys in document order, arrays as lists, booleans as Boolean and every number as Double.
     * Readers therefore cast nested values themselves and convert numbers. For example,
     * linearScaleSample_O0lp3Acc's minimum 0 and maximum 10 come back as 0.0 and 10.0, and
     * _isUniqueAnswer false comes back as Boolean false.
     */
    val jsonSchemaQuestion: LiveData<Pair<Map<String, Any>?, Map<String, Any>?>> =
        _jsonSchemaQuestion

    /**
     * Decodes both embedded schemas and publishes them together. Decoding runs synchronously on
     * the calling thread, and postValue moves delivery to the main thread, so the call may come
     * from a background thread. Each call decodes the unchanged strings again with fresh Gson
     * instances and posts a new Pair. Observers receive it even when its contents equal the
     * previous one, and if several calls post before the main thread runs, only the last Pair is
     * delivered.
     */
    fun fetchJsonSchemaQuestion() {
        // Both try expressions are evaluated in order, question schema first, before the Pair is
        // built, so one post always carries both results, either of which may be null. postValue
        // delivers later on the main thread, so reading jsonSchemaQuestion.value right after this
        // call can still return the previous Pair, or null before any delivery. Callers that need
        // the maps should observe jsonSchemaQuestion rather than poll value.
        _jsonSchemaQuestion.postValue(
            Pair(
                try {
                    // Map::class.java gives Gson no key or value types, so it decodes into its
                    // generic tree, and the cast to Map<String, Any> is unchecked: only the outer
                    // Map type is checked at runtime. The result has top-level keys type, title,
                    // _version, properties and description, with the sections under properties.
                    // section_1 lists all 25 of its fields in required. The chain section_1 to
                    // section_2 to section_3 to section_eof is held in _nextSectionTargetRef, and
                    // the radio options point to section_2 or section_3 through _sectionTargetRef.
                    // The city $ref keeps {formData/province_BVx7MDfC} as plain text.
                    Gson().fromJson(questionSchema, Map::class.java) as Map<String, Any>
                } catch (ex: Exception) {
                    // Any exception from decoding or the cast, such as malformed JSON, becomes
                    // null for the question schema alone, and the UI schema is still decoded next
                    // and posted in the same Pair. The exception object is dropped without
                    // logging, so an observer sees only the null and has no cause to report.
                    null
                },
                try {
                    // Same decoding for the UI schema, whose top-level keys section_1, section_2
                    // and section_3 carry ui:order 1, 2 and 3. Within section_1 the 25 fields use
                    // ui:order 1 through 25 with no gap or repeat; for example,
                    // phoneNumber_jXSSQ4L5 at 25 arrives as 25.0. Only the four fields tagged
                    // _groupKey address in the question schema (province, city, address and postal
                    // code) have a ui:i18n id block, and their top-level ui:help is empty. The \n
                    // sequences in ui:help are JSON escapes, so cameraSample_DCvvONSW's help
                    // decodes into three lines.
                    Gson().fromJson(uiSchema, Map::class.java) as Map<String, Any>
                } catch (ex: Exception) {
                    // A failure here nulls only the UI schema and keeps the question schema
                    // decoded above. Observers must therefore handle four cases: both maps,
                    // question only, UI only, or neither. The null branches are reached when a
                    // text is edited into malformed JSON or into a top level that is not an
                    // object, such as an array, which Gson cannot decode as a Map.
                    null
                }
            )
        )
    }
}
