/*
 * Registers the app's use cases in a Koin module, so screens and view models can get them from the
 * dependency container instead of building them. Each entry is a single. Koin builds that instance
 * the first time it is requested and hands out the same object afterwards for the container's
 * lifetime. Constructor arguments come from get(), which looks up a definition by the declared
 * type of the parameter. The repositories, dispatchers and other collaborators must therefore be
 * bound in modules loaded into the same container. No entry depends on another entry's position,
 * so the order inside the block carries no meaning.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.common.util.camera.CameraUseCase
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.account.additional_data.AdditionalDataUseCase
import com.brirotec.app.presentation.page.account.bank.BankInfoEditUseCase
import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import com.brirotec.app.presentation.page.account.edit.additional_data.EditAdditionalDataUseCase
import com.brirotec.app.presentation.page.account.edit.address.EditAddressUseCase
import com.brirotec.app.presentation.page.account.edit.emergency_contact.EditEmergencyContactUseCase
import com.brirotec.app.presentation.page.account.edit.mandatory_docs.EditMandatoryDocsUseCase
import com.brirotec.app.presentation.page.account.edit.other_data.EditOtherDataUseCase
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalUseCase
import com.brirotec.app.presentation.page.account.edit.supporting_data.EditSupportingDataUseCase
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentContractUseCase
import com.brirotec.app.presentation.page.account.employment_contract.detail.EmploymentContractDetailUseCase
import com.brirotec.app.presentation.page.account.main.AccountUseCase
import com.brirotec.app.presentation.page.account.pay_slip.PaySlipUseCase
import com.brirotec.app.presentation.page.announcement.AnnouncementUseCase
import com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryUseCase
import com.brirotec.app.presentation.page.assignment.list.AssignmentListUseCase
import com.brirotec.app.presentation.page.attendance_report.AttendanceReportUseCase
import com.brirotec.app.presentation.page.dashboard.DashboardUseCase
import com.brirotec.app.presentation.page.history.HistoryUseCase
import com.brirotec.app.presentation.page.history.taskreport.detail.custom.HistoryTaskReportCustomDetailUseCase
import com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailUseCase
import com.brirotec.app.presentation.page.job.JobUseCase
import com.brirotec.app.presentation.page.job.PartnerUseCase
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.job.shift.MonthlyShiftUseCase
import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailUseCase
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionUseCase
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionUseCase
import com.brirotec.app.presentation.page.job.time.attendance_geofence.AttendanceGeofenceUseCase
import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailUseCase
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionUseCase
import com.brirotec.app.presentation.page.job.time.shift_detail.JobTimeShiftDetailUseCase
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionUseCase
import com.brirotec.app.presentation.page.leave_request.LeaveRequestUseCase
import com.brirotec.app.presentation.page.message.MessageUseCase
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingUseCase
import com.brirotec.app.presentation.page.on_boarding.privy.registration.PrivyRegistrationUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.address.OnboardingAddressUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact.OnboardingEmergencyContactUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.other_information.OnboardingOtherInformationUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.payment_information.OnboardingPaymentInformationUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.personal_information.OnboardingPersonalInformationUseCase
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewUseCase
import com.brirotec.app.presentation.page.overtime.OvertimeUseCase
import com.brirotec.app.presentation.page.reimburse.ReimburseUseCase
import com.brirotec.app.presentation.page.request.location.RequestLocationUseCase
import com.brirotec.app.presentation.page.request.schedule.RequestScheduleUseCase
import com.brirotec.app.presentation.page.request.schedule.withoutshift.RequestScheduleWithoutShiftUseCase
import com.brirotec.app.presentation.page.splash.SplashUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions.SalesReportAdditionalQuestionsUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryUseCase
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import com.brirotec.app.presentation.page.webView.WebViewUseCase
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormUseCase

import org.koin.dsl.module

/**
 * The module takes effect only when it is handed to Koin's startup along with the modules that
 * bind the repositories. If a requested type has no definition, resolution throws when that use
 * case is first requested, not when the module is loaded.
 */
val useCaseModule = module {
    // Positional get() calls resolve by the type of each constructor parameter in order, so these
    // two arguments are found the same way as the named ones below.
    single<JobUseCase> { JobUseCase(get(), get()) }
    single<MonthlyShiftUseCase> {
        // Named arguments only show which repository goes to which parameter, because Koin still
        // resolves each get() by type. Renaming a constructor parameter makes this block fail to
        // compile rather than wiring the wrong object.
        MonthlyShiftUseCase(
            repositoryJob = get(),
            repositoryDashboard = get(),
        )
    }
    single<AttendanceGeofenceUseCase> {
        AttendanceGeofenceUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    single<HistoryUseCase> { HistoryUseCase(get(), get()) }
    // The fully qualified name points to the same AccountUseCase class that is imported above, so
    // the binding key is still the AccountUseCase type.
    single<com.brirotec.app.presentation.page.account.main.AccountUseCase> {
        com.brirotec.app.presentation.page.account.main.AccountUseCase(
            repositoryAccount = get()
        )
    }
    single<OnboardingProfileLandingUseCase> {
        OnboardingProfileLandingUseCase(
            repositoryOnboarding = get()
        )
    }
    single<OnboardingAddressUseCase> {
        OnboardingAddressUseCase(get())
    }
    single<OnboardingEmergencyContactUseCase> {
        OnboardingEmergencyContactUseCase(get())
    }
    single<OnboardingOtherInformationUseCase> {
        OnboardingOtherInformationUseCase(get())
    }
    // The edit screens for personal data, address, other data and the later account edits each
    // receive only the account repository. Whatever instance the container yields for that type is
    // passed to all of them.
    single<EditPersonalUseCase> {
        EditPersonalUseCase(
            repositoryAccount = get()
        )
    }
    single<EditAddressUseCase> {
        EditAddressUseCase(
            repositoryAccount = get()
        )
    }
    single<EditOtherDataUseCase> {
        EditOtherDataUseCase(
            repositoryAccount = get()
        )
    }
    // This entry needs bindings for both the account and onboarding repositories. Both are
    // resolved at the moment this single is first created.
    single<AccountDetailUseCase> {
        AccountDetailUseCase(
            repositoryAccount = get(),
            repositoryOnboarding = get()
        )
    }
    single<BankInfoEditUseCase> {
        BankInfoEditUseCase(
            repositoryAccount = get(),
        )
    }
    // Both assignment use cases take the auth repository in addition to the assignment repository.
    single<AssignmentHistoryUseCase> {
        AssignmentHistoryUseCase(
            repositoryAssignment = get(),
            repositoryAuth = get()
        )
    }
    single<AssignmentListUseCase> {
        AssignmentListUseCase(
            repositoryAssignment = get(),
            repositoryAuth = get(),
        )
    }
    // Leave, reimburse, overtime, job time and task submission all take the same pair of job and
    // dashboard repositories.
    single<LeaveRequestUseCase> {
        LeaveRequestUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    single<ReimburseUseCase> {
        ReimburseUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    // As a single, one upload use case instance is shared by every caller, along with any state it
    // keeps between uploads.
    single<UploadFileUseCase> {
        UploadFileUseCase(
            repositoryUpload = get()
        )
    }
    single <OvertimeUseCase>{
        OvertimeUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    // dispatchers is resolved like the repositories, by its declared type. The same binding also
    // feeds JobTimeShiftDetailUseCase and RequestScheduleWithoutShiftUseCase.
    single<JobTaskDetailUseCase> {
        JobTaskDetailUseCase(
            repositoryJob = get(),
            dispatchers = get()
        )
    }
    single<JobTaskSubmissionUseCase> {
        JobTaskSubmissionUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    single<JobTimeDetailUseCase> {
        JobTimeDetailUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    // The selfie submission for job time uses the onboarding repository, not the job repository
    // that the other job time entries use.
    single<JobTimeSelfieSubmissionUseCase> {
        JobTimeSelfieSubmissionUseCase(
            repositoryOnboarding = get()
        )
    }
    single<JobTimeShiftDetailUseCase> {
        JobTimeShiftDetailUseCase(
            repositoryJob = get(),
            dispatchers = get()
        )
    }
    single<JobTimeSubmissionUseCase> {
        JobTimeSubmissionUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    single<TaskSubmissionSectionUseCase> {
        TaskSubmissionSectionUseCase(
            repositoryDashboard = get()
        )
    }
    single<SplashUseCase> {
        SplashUseCase(
            repositoryAuth = get(),
            repositoryApp = get()
        )
    }
    // BaseUseCase is also one shared instance. Every consumer that asks for it receives the same
    // object, not a fresh one per screen.
    single<BaseUseCase> {
        BaseUseCase(
            repositoryAuth = get(),
            repositoryDashboard = get(),
            repositoryJob = get()
        )
    }
    single<DashboardUseCase> {
        DashboardUseCase(
            repositoryDashboard = get()
        )
    }
    // PaySlipUseCase takes no constructor arguments. Its definition looks nothing up in the
    // container and cannot fail for lack of a binding.
    single<PaySlipUseCase> {
        PaySlipUseCase()
    }
    single<RequestScheduleUseCase> {
        RequestScheduleUseCase(
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    // This entry needs four repositories, each looked up by type when the single is first created,
    // so all four bindings must be present.
    single<RequestLocationUseCase> {
        RequestLocationUseCase(
            repositoryAuth = get(),
            repositoryAccount = get(),
            repositoryJob = get(),
            repositoryDashboard = get()
        )
    }
    single <EditMandatoryDocsUseCase>{
        EditMandatoryDocsUseCase(
            repositoryAccount = get()
        )
    }
    single <EditEmergencyContactUseCase>{
        EditEmergencyContactUseCase(
            repositoryAccount = get()
        )
    }
    single <EditSupportingDataUseCase>{
        EditSupportingDataUseCase(
            repositoryAccount = get()
        )
    }
    single <OnboardingPersonalInformationUseCase> {
        OnboardingPersonalInformationUseCase(
            repositoryOnboarding = get()
        )
    }
    single <OnboardingPaymentInformationUseCase> {
        OnboardingPaymentInformationUseCase(
            repositoryOnboarding =  get()
        )
    }
    single <SelfieOnboardingPreviewUseCase>{
        SelfieOnboardingPreviewUseCase(
            repositoryOnboarding = get()
        )
    }
    single <AttendanceReportUseCase> {
        AttendanceReportUseCase(
            repositoryDashboard = get()
        )
    }
    // CameraUseCase is built with no arguments, like PaySlipUseCase, so creating it needs no other
    // definition.
    single <CameraUseCase>{
        CameraUseCase()
    }
    single<WebViewUseCase> {
        // The parameter is named repositoryAuthentication, not repositoryAuth as elsewhere. The
        // name only has to match the constructor, and lookup still goes by type.
        WebViewUseCase(
            repositoryAuthentication =  get()
        )
    }
    single <PrivyRegistrationUseCase>{
        PrivyRegistrationUseCase(
            repositoryOnboarding =  get()
        )
    }
    single <EmploymentContractUseCase> {
        EmploymentContractUseCase(
            repositoryAccount =  get()
        )
    }

    single <EmploymentContractDetailUseCase>{
        EmploymentContractDetailUseCase(
            repositoryAccount =  get()
        )
    }
    single <MessageUseCase>{
        MessageUseCase(
            repositoryDashboard =  get()
        )
    }
    single <AnnouncementUseCase>{
        AnnouncementUseCase(
            repositoryAnnouncement =  get()
        )
    }
    single<AdditionalDataUseCase> {
        AdditionalDataUseCase(
            repositoryAccount =  get()
        )
    }
    single<EditAdditionalDataUseCase> {
        EditAdditionalDataUseCase(
            repositoryAccount =  get()
        )
    }
    // Custom onboarding, like the other onboarding entries, relies only on the onboarding
    // repository.
    single<CustomOnboardingUseCase> {
        CustomOnboardingUseCase(
            repositoryOnboarding =  get()
        )
    }

    single<TaskReportUseCase> {
        TaskReportUseCase(
            repositoryJob =  get()
        )
    }

    single<TaskReportSubmissionUseCase> {
        // useCaseDefaultReport is resolved from the container like a repository, so its type needs
        // its own definition. Koin creates that dependency first if it has not been built yet.
        TaskReportSubmissionUseCase(
            repositoryJob =  get(),
            useCaseDefaultReport = get()
        )
    }
    single<StockReportSummaryUseCase> {
        StockReportSummaryUseCase(
            repositoryJob =  get()
        )
    }

    single<SalesReportSummaryUseCase> {
        SalesReportSummaryUseCase(
            repositoryJob =get()
        )
    }

    single<PartnerUseCase> {
        PartnerUseCase(
            repositoryJob =  get()
        )
    }

    single<HistoryTaskReportCustomDetailUseCase> {
        HistoryTaskReportCustomDetailUseCase(
            repositoryJob =  get()
        )
    }

    single<HistoryTaskReportSalesDetailUseCase> {
        HistoryTaskReportSalesDetailUseCase(
            repositoryJob =  get()
        )
    }
    // This entry needs both the job repository and the dispatchers binding that
    // JobTaskDetailUseCase uses.
    single<RequestScheduleWithoutShiftUseCase> {
        RequestScheduleWithoutShiftUseCase(
            repositoryJob =  get(),
            dispatchers = get()
        )
    }
    // DynamicFormUseCase comes from the dynamicforms package, but its binding lives here. It can
    // be resolved only while this module is loaded, and it needs a definition for its dynamic form
    // repository type.
    single<DynamicFormUseCase> {
        DynamicFormUseCase(
            repositoryDynamicForm =  get()
        )
    }
    // Like the stock and sales summary entries, this one needs only the job repository.
    single<SalesReportAdditionalQuestionsUseCase> {
        SalesReportAdditionalQuestionsUseCase(
            repositoryJob =  get()
        )
    }




}
