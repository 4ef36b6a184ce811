/*
 * Fills whatever Koin module it is given with one definition per use case type, keyed by the type
 * argument on each line. Because each is a single, the first resolution of a type runs its
 * definition and every later request in the same container returns that stored object, so all
 * callers share one instance and whatever state it keeps. The lines do not depend on one another,
 * and none of them runs a definition while the module is being built.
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
import org.koin.core.module.Module

/**
 * Registers each use case once per container (single), built by its AppComponentUseCaseModuleClosure1xN entry.
 * Written for the build (the tree names this closure in AppComponent.2.kt but lacks it);
 * generated by build/start-tools/gen_di.py from the entries present.
 */
internal object AppComponentUseCaseModuleClosure : (Module) -> Unit {
    /**
     * Being a (Module) -> Unit, the object can be given where Koin expects a Module.() -> Unit
     * module body, since Kotlin accepts one function type for the other; it keeps no state of its
     * own, so running it on two modules registers the same definitions in both.
     */
    override fun invoke(module: Module) {
        // The explicit type argument fixes the key: a caller asking for JobUseCase finds this
        // entry, while one asking for a supertype or subtype of it does not, since no extra types
        // are bound.
        module.single<JobUseCase>(definition = AppComponentUseCaseModuleClosure1x1)
        module.single<MonthlyShiftUseCase>(definition = AppComponentUseCaseModuleClosure1x2)
        module.single<AttendanceGeofenceUseCase>(definition = AppComponentUseCaseModuleClosure1x3)
        // Order does not matter: a definition that needs another use case resolves it when first
        // run, by which time the whole module has been loaded, so this list can be reordered
        // freely.
        module.single<HistoryUseCase>(definition = AppComponentUseCaseModuleClosure1x4)
        // Removing a line does not fail at startup; the first get of that type, or of anything
        // whose definition asks for it, fails with Koin's missing-definition error instead.
        module.single<AccountUseCase>(definition = AppComponentUseCaseModuleClosure1x5)
        module.single<OnboardingProfileLandingUseCase>(definition = AppComponentUseCaseModuleClosure1x6)
        module.single<OnboardingAddressUseCase>(definition = AppComponentUseCaseModuleClosure1x7)
        module.single<OnboardingEmergencyContactUseCase>(definition = AppComponentUseCaseModuleClosure1x8)
        module.single<OnboardingOtherInformationUseCase>(definition = AppComponentUseCaseModuleClosure1x9)
        // Edit and onboarding use cases are separate types with separate keys here, so each gets
        // its own instance; nothing on these lines makes them share one.
        module.single<EditPersonalUseCase>(definition = AppComponentUseCaseModuleClosure1x10)
        module.single<EditAddressUseCase>(definition = AppComponentUseCaseModuleClosure1x11)
        module.single<EditOtherDataUseCase>(definition = AppComponentUseCaseModuleClosure1x12)
        // A later get returns the stored object without running the definition again, so
        // parameters passed to a later request for AccountDetailUseCase never reach it; only the
        // first request's parameters do.
        module.single<AccountDetailUseCase>(definition = AppComponentUseCaseModuleClosure1x13)
        module.single<BankInfoEditUseCase>(definition = AppComponentUseCaseModuleClosure1x14)
        module.single<AssignmentHistoryUseCase>(definition = AppComponentUseCaseModuleClosure1x15)
        module.single<AssignmentListUseCase>(definition = AppComponentUseCaseModuleClosure1x16)
        module.single<LeaveRequestUseCase>(definition = AppComponentUseCaseModuleClosure1x17)
        module.single<ReimburseUseCase>(definition = AppComponentUseCaseModuleClosure1x18)
        // UploadFileUseCase sits in a shared core package, yet it is keyed and shared like the
        // page use cases: one instance serves every caller in the container.
        module.single<UploadFileUseCase>(definition = AppComponentUseCaseModuleClosure1x19)
        module.single<OvertimeUseCase>(definition = AppComponentUseCaseModuleClosure1x20)
        module.single<JobTaskDetailUseCase>(definition = AppComponentUseCaseModuleClosure1x21)
        module.single<JobTaskSubmissionUseCase>(definition = AppComponentUseCaseModuleClosure1x22)
        module.single<JobTimeDetailUseCase>(definition = AppComponentUseCaseModuleClosure1x23)
        module.single<JobTimeSelfieSubmissionUseCase>(definition = AppComponentUseCaseModuleClosure1x24)
        module.single<JobTimeShiftDetailUseCase>(definition = AppComponentUseCaseModuleClosure1x25)
        module.single<JobTimeSubmissionUseCase>(definition = AppComponentUseCaseModuleClosure1x26)
        module.single<TaskSubmissionSectionUseCase>(definition = AppComponentUseCaseModuleClosure1x27)
        module.single<SplashUseCase>(definition = AppComponentUseCaseModuleClosure1x28)
        // BaseUseCase is registered under its own type only, so get<BaseUseCase>() returns this
        // entry's object, never one of the page use cases, and asking for a page use case never
        // falls back to it.
        module.single<BaseUseCase>(definition = AppComponentUseCaseModuleClosure1x29)
        module.single<DashboardUseCase>(definition = AppComponentUseCaseModuleClosure1x30)
        module.single<PaySlipUseCase>(definition = AppComponentUseCaseModuleClosure1x31)
        module.single<RequestScheduleUseCase>(definition = AppComponentUseCaseModuleClosure1x32)
        module.single<RequestLocationUseCase>(definition = AppComponentUseCaseModuleClosure1x33)
        module.single<EditMandatoryDocsUseCase>(definition = AppComponentUseCaseModuleClosure1x34)
        module.single<EditEmergencyContactUseCase>(definition = AppComponentUseCaseModuleClosure1x35)
        module.single<EditSupportingDataUseCase>(definition = AppComponentUseCaseModuleClosure1x36)
        module.single<OnboardingPersonalInformationUseCase>(definition = AppComponentUseCaseModuleClosure1x37)
        module.single<OnboardingPaymentInformationUseCase>(definition = AppComponentUseCaseModuleClosure1x38)
        module.single<SelfieOnboardingPreviewUseCase>(definition = AppComponentUseCaseModuleClosure1x39)
        module.single<AttendanceReportUseCase>(definition = AppComponentUseCaseModuleClosure1x40)
        // Koin guards creation of a single, so if CameraUseCase is first requested from two
        // threads at once its definition still runs only once.
        module.single<CameraUseCase>(definition = AppComponentUseCaseModuleClosure1x41)
        module.single<WebViewUseCase>(definition = AppComponentUseCaseModuleClosure1x42)
        module.single<PrivyRegistrationUseCase>(definition = AppComponentUseCaseModuleClosure1x43)
        module.single<EmploymentContractUseCase>(definition = AppComponentUseCaseModuleClosure1x44)
        module.single<EmploymentContractDetailUseCase>(definition = AppComponentUseCaseModuleClosure1x45)
        // A single lives as long as the container; MessageUseCase, like every entry here, is not
        // released when the screen that first asked for it goes away.
        module.single<MessageUseCase>(definition = AppComponentUseCaseModuleClosure1x46)
        module.single<AnnouncementUseCase>(definition = AppComponentUseCaseModuleClosure1x47)
        module.single<AdditionalDataUseCase>(definition = AppComponentUseCaseModuleClosure1x48)
        module.single<EditAdditionalDataUseCase>(definition = AppComponentUseCaseModuleClosure1x49)
        module.single<CustomOnboardingUseCase>(definition = AppComponentUseCaseModuleClosure1x50)
        // TaskReportUseCase and TaskReportSubmissionUseCase are distinct keys, so a caller must
        // ask for the exact type it needs; neither stands in for the other.
        module.single<TaskReportUseCase>(definition = AppComponentUseCaseModuleClosure1x51)
        module.single<TaskReportSubmissionUseCase>(definition = AppComponentUseCaseModuleClosure1x52)
        module.single<StockReportSummaryUseCase>(definition = AppComponentUseCaseModuleClosure1x53)
        // No line carries a named qualifier, so a plain get with no qualifier finds each entry;
        // adding a qualifier to one would make such calls miss it.
        module.single<SalesReportSummaryUseCase>(definition = AppComponentUseCaseModuleClosure1x54)
        module.single<PartnerUseCase>(definition = AppComponentUseCaseModuleClosure1x55)
        module.single<HistoryTaskReportCustomDetailUseCase>(definition = AppComponentUseCaseModuleClosure1x56)
        module.single<HistoryTaskReportSalesDetailUseCase>(definition = AppComponentUseCaseModuleClosure1x57)
        module.single<RequestScheduleWithoutShiftUseCase>(definition = AppComponentUseCaseModuleClosure1x58)
        // DynamicFormUseCase comes from the dynamicforms package, but its key lives in this
        // module, so code there that asks for it resolves only while this module is loaded into
        // the container.
        module.single<DynamicFormUseCase>(definition = AppComponentUseCaseModuleClosure1x59)
        // A new use case needs one more line with its own type; writing the same type twice
        // without a qualifier gives two definitions one key, and Koin's override setting decides
        // whether the later replaces the earlier or loading fails.
        module.single<SalesReportAdditionalQuestionsUseCase>(definition = AppComponentUseCaseModuleClosure1x60)
    }
}
