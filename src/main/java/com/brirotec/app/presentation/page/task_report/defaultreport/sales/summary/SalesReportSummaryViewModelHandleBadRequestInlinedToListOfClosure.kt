package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.google.gson.reflect.TypeToken
import com.brirotec.app.domain.model.JsonSchemaError

// Gson type token for parsing a list of JSON schema errors
class SalesReportSummaryViewModelHandleBadRequestInlinedToListOfClosure : TypeToken<List<JsonSchemaError>>()
