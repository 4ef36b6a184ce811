/*
 * Fills the given Koin module with one view model definition per type, each keyed by its type
 * argument and built by the definition object beside it. A screen that asks Koin for one of these
 * types through a ViewModelStoreOwner gets the instance already in that owner's store, or has the
 * definition run to create and store one. The instance then survives configuration changes and is
 * cleared when the owner is finished for good. Running the object only records definitions; no
 * view model is built until a screen asks for one.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.util.camera.CameraViewModel
import com.brirotec.app.presentation.page.account.additional_data.AdditionalDataViewModel
import com.brirotec.app.presentation.page.account.bank.BankInfoEditViewModel
import com.brirotec.app.presentation.page.account.detail.AccountDetailViewModel
import com.brirotec.app.presentation.page.account.detail.employee_data.EmployeeDataViewModel
import com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoViewModel
import com.brirotec.app.presentation.page.account.edit.additional_data.EditAdditionalDataViewModel
import com.brirotec.app.presentation.page.account.edit.address.EditAddressViewModel
import com.brirotec.app.presentation.page.account.edit.emergency_contact.EditEmergencyContactViewModel
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataViewModel
import com.brirotec.app.presentation.page.account.edit.mandatory_docs.EditMandatoryDocsViewModel
import com.brirotec.app.presentation.page.account.edit.other_data.EditOtherDataViewModel
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalViewModel
import com.brirotec.app.presentation.page.account.edit.supporting_data.EditSupportingDataViewModel
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentViewModel
import com.brirotec.app.presentation.page.account.employment_contract.detail.EmploymentContractDetailViewModel
import com.brirotec.app.presentation.page.account.main.AccountViewModel
import com.brirotec.app.presentation.page.account.pay_slip.PaySlipViewModel
import com.brirotec.app.presentation.page.announcement.AnnouncementViewModel
import com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryViewModel
import com.brirotec.app.presentation.page.assignment.list.AssignmentListViewModel
import com.brirotec.app.presentation.page.attendance_report.AttendanceReportViewModel
import com.brirotec.app.presentation.page.benefit.v2.BenefitV2ViewModel
import com.brirotec.app.presentation.page.dashboard.DashboardViewModel
import com.brirotec.app.presentation.page.dynamicform.DynamicFormSampleViewModel
import com.brirotec.app.presentation.page.filepreview.FilePreviewViewModel
import com.brirotec.app.presentation.page.history.HistoryViewModel
import com.brirotec.app.presentation.page.history.taskreport.HistoryTaskReportViewModel
import com.brirotec.app.presentation.page.history.taskreport.detail.custom.HistoryTaskReportCustomDetailViewModel
import com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailViewModel
import com.brirotec.app.presentation.page.job.JobViewModel
import com.brirotec.app.presentation.page.job.shift.MonthlyShiftViewModel
import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailViewModel
import com.brirotec.app.presentation.page.job.task.project_list.ProjectListViewModel
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionViewModel
import com.brirotec.app.presentation.page.job.task.submission.draft.JobTaskSubmissionDraftViewModel
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionViewModel
import com.brirotec.app.presentation.page.job.time.attendance_geofence.AttendanceGeofenceViewModel
import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailViewModel
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionViewModel
import com.brirotec.app.presentation.page.job.time.shift_detail.JobTimeShiftDetailViewModel
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionViewModel
import com.brirotec.app.presentation.page.leave_request.LeaveRequestViewModel
import com.brirotec.app.presentation.page.message.MessageViewModel
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingViewModel
import com.brirotec.app.presentation.page.on_boarding.privy.registration.PrivyRegistrationViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.address.OnboardingAddressViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact.OnboardingEmergencyContactViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.other_information.OnboardingOtherInformationViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.payment_information.OnboardingPaymentInformationViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.personal_information.OnboardingPersonalInformationViewModel
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewViewModel
import com.brirotec.app.presentation.page.overtime.OvertimeViewModel
import com.brirotec.app.presentation.page.partner.add.AddPartnerViewModel
import com.brirotec.app.presentation.page.partner.all.AllPartnersViewModel
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceViewModel
import com.brirotec.app.presentation.page.partner.detail.PartnerDetailViewModel
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterViewModel
import com.brirotec.app.presentation.page.partner.list.PartnerListViewModel
import com.brirotec.app.presentation.page.partner.map.PartnerMapViewModel
import com.brirotec.app.presentation.page.partner.requestlocation.RequestLocationPartnerViewModel
import com.brirotec.app.presentation.page.partner.tasklist.PartnerTaskListViewModel
import com.brirotec.app.presentation.page.partner.update.PartnerUpdateViewModel
import com.brirotec.app.presentation.page.project_description.ProjectDescriptionViewModel
import com.brirotec.app.presentation.page.reimburse.ReimburseViewModel
import com.brirotec.app.presentation.page.request.location.RequestLocationViewModel
import com.brirotec.app.presentation.page.request.schedule.RequestScheduleViewModel
import com.brirotec.app.presentation.page.request.schedule.withoutshift.RequestScheduleWithoutShiftViewModel
import com.brirotec.app.presentation.page.splash.SplashViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.filter.TaskReportFilterViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions.SalesReportAdditionalQuestionsViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice.ChangePriceViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product.StockAddProductViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryViewModel
import com.brirotec.app.presentation.page.task_report.draft.TaskReportDraftViewModel
import com.brirotec.app.presentation.page.task_report.list.TaskReportListViewModel
import com.brirotec.app.presentation.page.task_report.list.filter.TaskReportListFilterViewModel
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionViewModel
import com.brirotec.app.presentation.page.task_report.submission.upload.UploadFilePreviewViewModel
import com.brirotec.app.presentation.page.training_material.TrainingMaterialViewModel
import com.brirotec.app.presentation.page.webView.WebViewViewModel
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers each view model with Koin's viewModel definition, built by its AppComponentViewModelModuleClosure1xN entry;
 * a new one per owner, kept in that owner's ViewModelStore.
 * Written for the build (the tree names this closure in AppComponent.2.kt but lacks it);
 * generated by build/start-tools/gen_di.py from the entries present.
 */
internal object AppComponentViewModelModuleClosure : (Module) -> Unit {
    /**
     * As a (Module) -> Unit the object can serve directly as a Koin module body, Kotlin treating
     * it like Module.() -> Unit; it holds no state, so each run adds the same entries.
     */
    override fun invoke(module: Module) {
        // viewModel requires its type argument to extend ViewModel, so every type in this list is
        // one; BaseViewModel is keyed under its own type only and is never returned for a request
        // of a page view model, or the reverse.
        module.viewModel<BaseViewModel>(definition = AppComponentViewModelModuleClosure1x1)
        // Unlike the use case singles, these definitions act as factories: a plain Koin get
        // outside a ViewModelStoreOwner builds a fresh SplashViewModel on every call and no store
        // keeps it.
        module.viewModel<SplashViewModel>(definition = AppComponentViewModelModuleClosure1x2)
        module.viewModel<OnboardingProfileLandingViewModel>(definition = AppComponentViewModelModuleClosure1x3)
        // Which owner asks decides sharing: a fragment resolving JobViewModel through its own
        // store and another through the activity's store get two separate objects, while fragments
        // that both use the activity's store get one.
        module.viewModel<JobViewModel>(definition = AppComponentViewModelModuleClosure1x4)
        module.viewModel<AttendanceGeofenceViewModel>(definition = AppComponentViewModelModuleClosure1x5)
        // The store holds one entry per type for each owner, so HistoryViewModel and any other
        // type under the same owner never replace one another.
        module.viewModel<HistoryViewModel>(definition = AppComponentViewModelModuleClosure1x6)
        module.viewModel<AccountViewModel>(definition = AppComponentViewModelModuleClosure1x7)
        // If a definition asks Koin for a use case, it receives that use case's container-wide
        // single, so two view models can hold the same use case object even though they are
        // separate instances.
        module.viewModel<EditPersonalViewModel>(definition = AppComponentViewModelModuleClosure1x8)
        module.viewModel<EditAddressViewModel>(definition = AppComponentViewModelModuleClosure1x9)
        module.viewModel<OnboardingAddressViewModel>(definition = AppComponentViewModelModuleClosure1x10)
        // Parameters given at the request site reach the definition as its ParametersHolder
        // argument each time it runs; a request that finds an existing instance in the store never
        // runs it, so its parameters are ignored.
        module.viewModel<OnboardingEmergencyContactViewModel>(definition = AppComponentViewModelModuleClosure1x11)
        module.viewModel<OnboardingOtherInformationViewModel>(definition = AppComponentViewModelModuleClosure1x12)
        module.viewModel<EditOtherDataViewModel>(definition = AppComponentViewModelModuleClosure1x13)
        module.viewModel<AccountDetailViewModel>(definition = AppComponentViewModelModuleClosure1x14)
        module.viewModel<BankInfoEditViewModel>(definition = AppComponentViewModelModuleClosure1x15)
        // Order does not matter: definitions run only when a screen asks, after the whole module
        // is loaded, so lines can be moved without changing what any request returns.
        module.viewModel<JobTaskDetailViewModel>(definition = AppComponentViewModelModuleClosure1x16)
        module.viewModel<MonthlyShiftViewModel>(definition = AppComponentViewModelModuleClosure1x17)
        // After onCleared the instance is gone; the next request from a new owner runs the
        // definition again and starts from fresh state.
        module.viewModel<JobTaskSubmissionViewModel>(definition = AppComponentViewModelModuleClosure1x18)
        module.viewModel<TrainingMaterialViewModel>(definition = AppComponentViewModelModuleClosure1x19)
        module.viewModel<JobTimeDetailViewModel>(definition = AppComponentViewModelModuleClosure1x20)
        module.viewModel<JobTimeShiftDetailViewModel>(definition = AppComponentViewModelModuleClosure1x21)
        // Deleting a line fails only when a screen first asks for that type, for example on first
        // access of a lazy by viewModel property, not when Koin starts.
        module.viewModel<JobTimeSubmissionViewModel>(definition = AppComponentViewModelModuleClosure1x22)
        module.viewModel<AssignmentListViewModel>(definition = AppComponentViewModelModuleClosure1x23)
        module.viewModel<AssignmentHistoryViewModel>(definition = AppComponentViewModelModuleClosure1x24)
        // The type argument only sets the key; the definition must return an instance of
        // ProjectDescriptionViewModel, since its declared result type is tied to that argument, or
        // the file will not compile.
        module.viewModel<ProjectDescriptionViewModel>(definition = AppComponentViewModelModuleClosure1x25)
        module.viewModel<TaskSubmissionSectionViewModel>(definition = AppComponentViewModelModuleClosure1x26)
        module.viewModel<JobTimeSelfieSubmissionViewModel>(definition = AppComponentViewModelModuleClosure1x27)
        // No line has a qualifier, so each type has exactly one definition; keeping two variants
        // of one view model type would need a qualifier on the definition and on every request.
        module.viewModel<LeaveRequestViewModel>(definition = AppComponentViewModelModuleClosure1x28)
        module.viewModel<RequestScheduleViewModel>(definition = AppComponentViewModelModuleClosure1x29)
        module.viewModel<OvertimeViewModel>(definition = AppComponentViewModelModuleClosure1x30)
        module.viewModel<ReimburseViewModel>(definition = AppComponentViewModelModuleClosure1x31)
        // DashboardViewModel is created per owner, so the dashboard opened in two different
        // activities runs its definition twice and yields two independent states.
        module.viewModel<DashboardViewModel>(definition = AppComponentViewModelModuleClosure1x32)
        module.viewModel<PaySlipViewModel>(definition = AppComponentViewModelModuleClosure1x33)
        module.viewModel<RequestLocationViewModel>(definition = AppComponentViewModelModuleClosure1x34)
        module.viewModel<EditMandatoryDocsViewModel>(definition = AppComponentViewModelModuleClosure1x35)
        // EditEmergencyContactViewModel and OnboardingEmergencyContactViewModel are distinct keys,
        // so two screens under one owner each hold their own instance.
        module.viewModel<EditEmergencyContactViewModel>(definition = AppComponentViewModelModuleClosure1x36)
        module.viewModel<EditSupportingDataViewModel>(definition = AppComponentViewModelModuleClosure1x37)
        module.viewModel<OnboardingPersonalInformationViewModel>(definition = AppComponentViewModelModuleClosure1x38)
        module.viewModel<OnboardingPaymentInformationViewModel>(definition = AppComponentViewModelModuleClosure1x39)
        module.viewModel<SelfieOnboardingPreviewViewModel>(definition = AppComponentViewModelModuleClosure1x40)
        module.viewModel<AttendanceReportViewModel>(definition = AppComponentViewModelModuleClosure1x41)
        // CameraViewModel lives in a core util package rather than a page package, yet is scoped
        // like the others: one per owner, not one per app.
        module.viewModel<CameraViewModel>(definition = AppComponentViewModelModuleClosure1x42)
        module.viewModel<WebViewViewModel>(definition = AppComponentViewModelModuleClosure1x43)
        module.viewModel<PrivyRegistrationViewModel>(definition = AppComponentViewModelModuleClosure1x44)
        module.viewModel<EmploymentViewModel>(definition = AppComponentViewModelModuleClosure1x45)
        module.viewModel<EmploymentContractDetailViewModel>(definition = AppComponentViewModelModuleClosure1x46)
        module.viewModel<MessageViewModel>(definition = AppComponentViewModelModuleClosure1x47)
        module.viewModel<AnnouncementViewModel>(definition = AppComponentViewModelModuleClosure1x48)
        module.viewModel<AdditionalDataViewModel>(definition = AppComponentViewModelModuleClosure1x49)
        module.viewModel<EditAdditionalDataViewModel>(definition = AppComponentViewModelModuleClosure1x50)
        module.viewModel<CustomOnboardingViewModel>(definition = AppComponentViewModelModuleClosure1x51)
        // Draft and submission view models of the job task flow are distinct types, so one screen
        // holding both owns two objects whose states are kept apart unless the definitions link
        // them.
        module.viewModel<JobTaskSubmissionDraftViewModel>(definition = AppComponentViewModelModuleClosure1x52)
        module.viewModel<ProjectListViewModel>(definition = AppComponentViewModelModuleClosure1x53)
        // BenefitV2ViewModel is the only benefit entry; a request for any other benefit view model
        // type finds no definition here.
        module.viewModel<BenefitV2ViewModel>(definition = AppComponentViewModelModuleClosure1x54)
        module.viewModel<TaskReportListFilterViewModel>(definition = AppComponentViewModelModuleClosure1x55)
        module.viewModel<UploadFilePreviewViewModel>(definition = AppComponentViewModelModuleClosure1x56)
        module.viewModel<TaskReportDraftViewModel>(definition = AppComponentViewModelModuleClosure1x57)
        module.viewModel<TaskReportSubmissionViewModel>(definition = AppComponentViewModelModuleClosure1x58)
        module.viewModel<TaskReportListViewModel>(definition = AppComponentViewModelModuleClosure1x59)
        module.viewModel<StockReportSummaryViewModel>(definition = AppComponentViewModelModuleClosure1x60)
        module.viewModel<StockReportFormViewModel>(definition = AppComponentViewModelModuleClosure1x61)
        module.viewModel<TaskReportFilterViewModel>(definition = AppComponentViewModelModuleClosure1x62)
        // The sales and stock report forms are keyed apart, so a flow that switches between them
        // under one activity keeps both states in that store until the activity finishes.
        module.viewModel<SalesReportFormViewModel>(definition = AppComponentViewModelModuleClosure1x63)
        module.viewModel<StockAddProductViewModel>(definition = AppComponentViewModelModuleClosure1x64)
        module.viewModel<SalesAddProductViewModel>(definition = AppComponentViewModelModuleClosure1x65)
        module.viewModel<SalesReportSummaryViewModel>(definition = AppComponentViewModelModuleClosure1x66)
        // The partner view models are independent keys; nothing on these lines ties their
        // lifetimes together, and each is cleared with its own owner.
        module.viewModel<PartnerTaskListViewModel>(definition = AppComponentViewModelModuleClosure1x67)
        module.viewModel<AddPartnerViewModel>(definition = AppComponentViewModelModuleClosure1x68)
        module.viewModel<PartnerListViewModel>(definition = AppComponentViewModelModuleClosure1x69)
        module.viewModel<PartnerAttendanceViewModel>(definition = AppComponentViewModelModuleClosure1x70)
        module.viewModel<RequestLocationPartnerViewModel>(definition = AppComponentViewModelModuleClosure1x71)
        module.viewModel<PartnerFilterViewModel>(definition = AppComponentViewModelModuleClosure1x72)
        // AllPartnersViewModel and PartnerListViewModel are separate types; a request for one
        // never returns the other, even under the same owner.
        module.viewModel<AllPartnersViewModel>(definition = AppComponentViewModelModuleClosure1x73)
        module.viewModel<PartnerDetailViewModel>(definition = AppComponentViewModelModuleClosure1x74)
        module.viewModel<PartnerUpdateViewModel>(definition = AppComponentViewModelModuleClosure1x75)
        module.viewModel<PartnerMapViewModel>(definition = AppComponentViewModelModuleClosure1x76)
        module.viewModel<HistoryTaskReportViewModel>(definition = AppComponentViewModelModuleClosure1x77)
        // FilePreviewViewModel and UploadFilePreviewViewModel are distinct types in different
        // packages, so a request for one never yields the other.
        module.viewModel<FilePreviewViewModel>(definition = AppComponentViewModelModuleClosure1x78)
        module.viewModel<HistoryTaskReportCustomDetailViewModel>(definition = AppComponentViewModelModuleClosure1x79)
        module.viewModel<ChangePriceViewModel>(definition = AppComponentViewModelModuleClosure1x80)
        module.viewModel<AdditionalQuestionViewModel>(definition = AppComponentViewModelModuleClosure1x81)
        // EmployeeDataViewModel and PersonalInfoViewModel are keyed apart from
        // AccountDetailViewModel although they sit under its package; being in a subpackage gives
        // no shared instance.
        module.viewModel<EmployeeDataViewModel>(definition = AppComponentViewModelModuleClosure1x82)
        module.viewModel<PersonalInfoViewModel>(definition = AppComponentViewModelModuleClosure1x83)
        module.viewModel<EditEmployeeDataViewModel>(definition = AppComponentViewModelModuleClosure1x84)
        module.viewModel<HistoryTaskReportSalesDetailViewModel>(definition = AppComponentViewModelModuleClosure1x85)
        module.viewModel<RequestScheduleWithoutShiftViewModel>(definition = AppComponentViewModelModuleClosure1x86)
        // DynamicFormSampleViewModel and DynamicFormViewModel are separate keys, so a screen
        // asking for the dynamicforms type never receives the sample one.
        module.viewModel<DynamicFormSampleViewModel>(definition = AppComponentViewModelModuleClosure1x87)
        // DynamicFormViewModel is declared in the dynamicforms package, but only this registration
        // makes it resolvable; code there asking for it works only while this module is loaded.
        module.viewModel<DynamicFormViewModel>(definition = AppComponentViewModelModuleClosure1x88)
        // A new view model needs one line with its own type here; repeating a type without a
        // qualifier puts two definitions on one key, and Koin's override setting then decides
        // whether the later wins or loading fails.
        module.viewModel<SalesReportAdditionalQuestionsViewModel>(definition = AppComponentViewModelModuleClosure1x89)
    }
}
