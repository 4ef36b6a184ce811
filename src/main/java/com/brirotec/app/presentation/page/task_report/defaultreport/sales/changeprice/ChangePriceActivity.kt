/*
 * Edits one SKU's base price, sale price and notes on a Compose screen, adding the assignment's
 * per-product questions when a schema is passed. ChangePriceViewModel holds the SKU and whether
 * Save is enabled. AdditionalQuestionViewModel holds the questions and answers, and the
 * AdditionalQuestionActivity helper built with this activity validates them. Save without
 * questions calls handleSave(null); with questions, validation emits
 * AdditionalQuestionEffect.Save, whose state goes to handleSave. Either way ChangePriceEffect.Save
 * returns the SKU with RESULT_OK under EXTRA_SKU.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.core.content.IntentCompat
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderFactoryImpl
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.model.toUiJsonSchemaModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.google.gson.Gson
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionEffect
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Changes the base and sale price (and notes) of one SKU of the sales form, with the assignment's
 * per-product questions when it has them; Save hands the SKU back. Written from its closures, view
 * models and screen (the tree lacks it).
 */
class ChangePriceActivity : BaseActivity() {

    private val viewModel: ChangePriceViewModel by viewModel()
    private val additionalQuestionViewModel: AdditionalQuestionViewModel by viewModel()
    /**
     * Created on first use and shared: each question's view holder uses it as listener, and Save
     * calls its validate.
     */
    internal val additionalQuestionActivity by lazy {
        AdditionalQuestionActivity(this, additionalQuestionViewModel, trackingManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null, in which case the view model gets null and the answer mapping gets null
        // answers and images.
        val sku = IntentCompat.getParcelableExtra(intent, EXTRA_SKU, SkuDetailUIModel::class.java)
        viewModel.observe(this, sideEffect = ChangePriceActivityOnCreateClosure3(this))
        additionalQuestionViewModel.observe(this, sideEffect = ChangePriceActivityOnCreateClosure2(this))
        // Set only on a fresh start, since the view models keep the SKU and answers across
        // recreation.
        if (savedInstanceState == null) {
            viewModel.setSkuDetail(sku)
            // Without a schema extra there are no questions. Otherwise the SKU's earlier answers
            // and note images are mapped in so they reappear, and the session id is fetched.
            intent.getStringExtra(EXTRA_SCHEMA)?.toUiJsonSchemaModel()?.let {
                additionalQuestionViewModel.setAdditionalQuestions(it)
                additionalQuestionViewModel.mapAnswersToViewSection(sku?.additionalAnswers, sku?.noteImages)
                additionalQuestionViewModel.getSessionId()
            }
        }
        setContent {
            // Both flows are collected, so a change in either one recomposes the screen.
            val state = viewModel.container.stateFlow.collectAsState().value
            val questions = additionalQuestionViewModel.container.stateFlow.collectAsState().value
            // Save reads the questions from this composition's state: an empty list saves straight
            // away, otherwise validation decides.
            ChangePriceScreen(
                model = state.skuDetailUIModel,
                customQuestions = questions.additionalQuestions,
                provideCustomQuestion = ::provideCustomQuestion,
                isLoadingButtonSave = questions.isLoadingButtonSave,
                isEnableButtonSave = state.isEnableButtonSave,
                onClickSave = {
                    if (questions.additionalQuestions.isEmpty()) viewModel.handleSave(null)
                    else additionalQuestionActivity.validate()
                },
                onClickBack = onBackPressedDispatcher::onBackPressed,
                onUpdateBasePrice = viewModel::updateBasePrice,
                onUpdateSalePrice = viewModel::updateSalePrice,
                onUpdateNotes = viewModel::updateNotes
            )
        }
    }

    /**
     * Builds a fresh view holder on every call under a throwaway LinearLayout parent, using the
     * question type's ordinal as the view type. It binds the holder and hands its view to the
     * screen; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun provideCustomQuestion(context: Context, question: BaseViewHolderModel): View {
        val holder = DynamicViewHolderFactoryImpl().createViewHolder(
            question.version, LinearLayout(context), question.type.ordinal,
            additionalQuestionActivity, supportFragmentManager, this
        ) as AbstractViewHolder<BaseViewHolderModel>
        holder.bind(question)
        return holder.itemView
    }

    internal fun handleAdditionalQuestionEffect(effect: AdditionalQuestionEffect) {
        when (effect) {
            is AdditionalQuestionEffect.Save -> viewModel.handleSave(effect.state)
            is AdditionalQuestionEffect.ShowErrorDialog -> handleError(effect.error)
            is AdditionalQuestionEffect.TrackValidateError -> additionalQuestionActivity.trackValidateError(effect.throwable)
            is AdditionalQuestionEffect.OpenFilePreviewActivity ->
                additionalQuestionActivity.openFilePreviewActivity(effect.paths, effect.savedSessionId, effect.callbackFiles)
        }
    }

    internal fun handleEffect(effect: ChangePriceEffect) {
        when (effect) {
            is ChangePriceEffect.Save -> {
                // The whole edited SKU goes back, and SalesReportFormActivity's change-price
                // launcher passes it to updateSalePrice.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SKU, effect.skuDetailUIModel))
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_SKU = "skuDetail"
        private const val EXTRA_SCHEMA = "uiJsonSchemaModel"

        /**
         * Without a schema the extra is null, which onCreate reads back as no questions.
         */
        fun provideIntent(context: Context, skuDetailUIModel: SkuDetailUIModel, uiJsonSchemaModel: UiJsonSchemaModel? = null): Intent =
            Intent(context, ChangePriceActivity::class.java)
                .putExtra(EXTRA_SKU, skuDetailUIModel)
                .putExtra(EXTRA_SCHEMA, uiJsonSchemaModel?.let(Gson()::toJson))
    }
}
