/*
 * Holds the SKU being edited on a price-change screen. setSkuDetail loads the SkuDetailUIModel,
 * and the note and price methods each copy one field into new Orbit state. handleSave merges
 * additional-question data into that model and posts it as a Save side effect. setSkuDetail must
 * run first, because every update keeps a null model as null and so has no effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ChangePriceViewModel : ViewModel(), ContainerHost<ChangePriceState, ChangePriceEffect> {
    override val container: Container<ChangePriceState, ChangePriceEffect> = container<ChangePriceState, ChangePriceEffect>(
        initialState = ChangePriceState()
    )

    fun setSkuDetail(skuDetailUIModel: SkuDetailUIModel?) = intent {
        reduce {
            state.copy(skuDetailUIModel = skuDetailUIModel)
        }
    }

    fun updateNotes(notes: String) = intent {
        reduce {
            state.copy(
                skuDetailUIModel = state.skuDetailUIModel?.copy(
                    notes = notes,
                )
            )
        }
    }

    /**
     * A null price is stored as null, which clears any earlier value.
     */
    fun updateSalePrice(salePrice: Int?) = intent {
        reduce {
            state.copy(
                skuDetailUIModel = state.skuDetailUIModel?.copy(
                    salePrice = salePrice
                )
            )
        }
    }

    fun updateBasePrice(basePrice: Int?) = intent {
        reduce {
            state.copy(
                skuDetailUIModel = state.skuDetailUIModel?.copy(
                    basePrice = basePrice
                )
            )
        }
    }

    /**
     * Passing null sets all four question fields to null instead of keeping their previous values.
     * The merged model is only posted as the effect and is never reduced into the state.
     */
    fun handleSave(state: AdditionalQuestionState?) = intent {
        // `this.state` is the screen state; `state` is the additional question state parameter
        val skuDetailUIModel = this.state.skuDetailUIModel?.copy(
            additionalQuestionSchema = state?.additionalQuestionsSchema?.let {
                // The schema is stored as a JSON string, and it stays null when the source schema
                // is null.
                Gson().toJson(it)
            },
            additionalQuestionUiSchema = state?.additionalQuestionsUiSchema?.let {
                Gson().toJson(it)
            },
            additionalAnswers = state?.additionalAnswers,
            noteImages = state?.noteImages?.let {
                Gson().toJson(it)
            }
        )

        postSideEffect(
            ChangePriceEffect.Save(
                skuDetailUIModel = skuDetailUIModel
            )
        )
    }
}
