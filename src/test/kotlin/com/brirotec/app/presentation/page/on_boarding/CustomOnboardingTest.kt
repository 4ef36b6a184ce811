package com.brirotec.app.presentation.page.on_boarding

import com.brirotec.app.data.remote.model.OnboardFormAnswers
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingViewModel
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * J2 through the app's DI: the client's onboarding form from GET v1/agent/onboard-forms, its
 * section checks, and the answers posted to the form. (CustomOnboardingActivity waits for the
 * dashboard cycle: it opens DashboardActivity after the submit.)
 */
@RunWith(RobolectricTestRunner::class)
class CustomOnboardingTest {
    private val form = """{"id":9,"name":"Data diri","question_schema":{"_version":"v2.0","type":"object","properties":{
        "section_a":{"title":"Data","type":"object","required":["hobby"],"properties":{"hobby":{"title":"Hobi","type":"string"}}}}},
        "ui_schema":{"section_a":{"ui:order":1,"hobby":{"ui:widget":"text"}}}}"""

    private fun viewModel(): CustomOnboardingViewModel {
        standIn("api.workhub.example/GET/v1/agent/onboard-forms" to form)
        return GlobalContext.get().get<CustomOnboardingViewModel>().apply {
            getAgentOnboardForm()
            idleUntil { onboardForm.value is ResultState.Success }
            @Suppress("UNCHECKED_CAST")
            setJsonSchema((onboardForm.value as ResultState.Success).data!!.jsonSchema!!)
        }
    }

    @Test
    fun answersArePostedToTheForm() {
        val vm = viewModel()
        vm.postOnboard(OnboardFormAnswers(mapOf("section_a" to mapOf("hobby" to "Catur"))))
        idleUntil { StandInBackend.requests("v1/agent/onboard-forms/_/submit").isNotEmpty() }
        val request = StandInBackend.requests("v1/agent/onboard-forms/_/submit").single()
        assertEquals("v1/agent/onboard-forms/9/submit", request.path)
        assertTrue(request.bodyText, "\"answers\":{\"section_a\":{\"hobby\":\"Catur\"}}" in request.bodyText)
    }

    /** A section passes the schema check with its required answer, and fails without it. */
    @Test
    fun requiredAnswerIsCheckedPerSection() {
        val vm = viewModel()
        vm.validateFormData("section_a", mapOf("hobby" to "Catur"))
        idleUntil { vm.validatedQuestions.value != null }
        assertTrue(vm.validatedQuestions.value is ResultState.Success)
        vm.validateFormData("section_a", mapOf("hobby" to null))
        idleUntil { vm.validatedQuestions.value is ResultState.Error }
    }
}
