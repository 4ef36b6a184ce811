/*
 * Turns flat lists of ComponentModel form fields into view-holder models, either editable form
 * sections or read-only preview sections. Both section builders group components by their section,
 * sort each group by order and map every component through a widget-string dispatcher. The form
 * path takes a version string, which picks the select and file builders and is copied onto some
 * models. Select and radio models also get a target section, found by matching the current value
 * against the component's option groups. The object keeps no state between calls.
 */
package com.brirotec.app.core.common.dynamic_view.mapper

import com.brirotec.shared.commons.Version
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.base.BaseViewReadHolderModel
import com.brirotec.app.core.common.dynamic_view.base.QRScannerState
import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel
import com.brirotec.app.core.common.dynamic_view.model.DynamicPreviewSectionModel
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.FileReadOnlyViewHolderModel
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.TextReadOnlyViewHolderModel
import com.brirotec.app.core.extension.data_type.ifNullOrEmpty

@Deprecated("duplicate with :dynamicforms")
object ComponentsMapper {
    /**
     * Builds one DynamicViewSectionModel per distinct section, ordered by sectionIndex, with the
     * section's components ordered by order. For example, section A (sectionIndex 2) and section B
     * (sectionIndex 1) come out as B then A. Components ordered 3, 1 inside a section become 1, 3.
     * An empty input list gives an empty result.
     */
    fun generateFormSection(
        components: List<ComponentModel>,
        version: String = "v2.0"
    ): ArrayList<DynamicViewSectionModel> {
        val result = ArrayList<DynamicViewSectionModel>()
        // Components whose section is null share a single null key. Components whose sections
        // compare equal are merged into one group.
        val mapGroupedGroups = components.groupBy { it.section }

        // sortedBy puts null keys first and keeps input order among equal keys. So a null section,
        // or one with a null sectionIndex, comes before any indexed section.
        mapGroupedGroups.toList()
            .sortedBy { it.first?.sectionIndex }
            .forEach { (section, componentAttributeModels) ->
                val items = componentAttributeModels
                    .sortedBy { it.order }
                    .map {
                        // The same version goes to every component, so the select and file
                        // branches in asUiModelForm switch for the whole form at once.
                        asUiModelForm(it, version)
                    }

                // isLastSection is true only when nextSectionRef is exactly "section_eof". A null
                // section or a null ref gives false, because contentEquals on a null receiver
                // against a non-null string returns false.
                val sectionItem = DynamicViewSectionModel(
                    sectionTitle = section?.sectionTitle,
                    sectionDescription = section?.sectionDescription,
                    sectionName = section?.sectionName.orEmpty(),
                    nextSectionRef = section?.nextSectionRef,
                    isLastSection = section?.nextSectionRef.contentEquals("section_eof"),
                    dynamicViews = ArrayList(items)
                )
                result.add(sectionItem)
            }

        return result
    }

    fun generatePreviewSection(
        components: List<ComponentModel>
    ): ArrayList<DynamicPreviewSectionModel> {
        val result = ArrayList<DynamicPreviewSectionModel>()
        // Preview sections are not sorted by sectionIndex. groupBy keeps keys in the order each
        // section first appears in the input, so the output follows that order.
        val mapGroupedGroups = components.groupBy { it.section }

        mapGroupedGroups
            .forEach { (section, componentAttributeModels) ->
                val items = componentAttributeModels
                    .sortedBy { it.order }
                    .map {
                        asUiModelPreview(it)
                    }

                // Preview sections never mark themselves as last and carry no title or
                // description. Only the name and next reference are copied.
                val sectionItem = DynamicPreviewSectionModel(
                    sectionName = section?.sectionName.orEmpty(),
                    nextSectionRef = section?.nextSectionRef,
                    isLastSection = false,
                    dynamicPreviewViews = ArrayList(items)
                )
                result.add(sectionItem)
            }

        return result
    }
    /**
     * Looks up the section a chosen option leads to. It returns null when the component has no
     * value, when no option group is available, or when no option's const equals the value. For
     * example, value "yes" with options [const "no" → "s2", const "yes" → "s3"] returns "s3".
     */
    private fun getNextSectionRef(componentModel: ComponentModel): String? {
        val value = componentModel.value ?: return null
        // Options come from anyOf, falling back to oneOf and then allOf
        val groups = componentModel.anyOf.ifNullOrEmpty {
            componentModel.oneOf.ifNullOrEmpty {
                componentModel.allOf
            }
        }
        // The first matching option wins, so duplicate const values resolve to the earlier entry.
        return groups?.firstOrNull { it.const == componentModel.value }?.sectionTargetRef
    }

    private fun asUiModelForm(
        componentModel: ComponentModel,
        version: String = "v2.0",
    ): BaseViewHolderModel {
        // Dispatches on the widget string. Unknown or null widgets fall through to a plain text
        // model, so adding a new widget without a branch silently renders it as a text field.
        return when (componentModel.widget) {
            "select" -> {
                // The comparison is strict. At the default "v2.0" this goes to
                // createDropdownModel, which carries no version. Only a later version such as
                // "v2.1" builds the inline SELECT model with the version attached.
                if (Version(version) > Version("v2.0")) {
                    BaseViewHolderModel(
                        type = ViewHolderType.SELECT,
                        key = componentModel.componentKey,
                        newValue = componentModel.value,
                        isShowing = componentModel.isShowing,
                        nextSectionRef = getNextSectionRef(componentModel),
                        version = version,
                        component = componentModel
                    )
                } else createDropdownModel(componentModel)
            }

            "select-multi" -> createMultiDropdownModel(componentModel)
            "currency" -> createCurrencyViewHolder(componentModel)
            "qr-scanner" -> createQRScannerModel(componentModel)
            "textarea" -> createTextAreaModel(componentModel)
            "text", "phonenumber" -> createEditTextModel(componentModel)
            "radio" -> createRadioModel(componentModel, version)
            "camera", "camera-selfie", "camera-file", "video-file", "audio-file", "file" -> {
                // Both branches produce a FILE model carrying the version and the same fields. The
                // version string only picks which construction path is used.
                if (Version(version) > Version("v2.0")) {
                    BaseViewHolderModel(
                        type = ViewHolderType.FILE,
                        key = componentModel.componentKey,
                        newValue = componentModel.value,
                        isShowing = componentModel.isShowing,
                        version = version,
                        component = componentModel
                    )
                } else createFileModel(componentModel, version)
            }

            "date" -> createDateModel(componentModel)
            "daterange" -> createDateRangeModel(componentModel)
            "img" -> createCameraModel(componentModel)
            "time" -> createTimePickerModel(componentModel)
            "checkbox" -> createCheckboxesModel(componentModel)
            "dynamic-map", "static-map" -> createMapModel(componentModel)
            "linear-scale" -> createLinearScaleModel(componentModel)
            else -> createEditTextModel(componentModel)
        }
    }

    /**
     * Maps a bare component list without grouping it into sections. Because it is a member
     * extension, it is only callable where ComponentsMapper is the receiver in scope. The list is
     * sorted by order first, as inside each section of generateFormSection.
     */
    fun List<ComponentModel>.toBaseViewHolderModels(
        version: String = "v2.0",
    ): List<BaseViewHolderModel> =
        sortedBy { it.order }.map { asUiModelForm(it, version) }

    /**
     * Only "file", "camera" and "photo" get the file preview. Other form widgets such as "img" or
     * "camera-selfie" are previewed as text.
     */
    private fun asUiModelPreview(componentModel: ComponentModel): BaseViewReadHolderModel {
        return when (componentModel.widget) {
            "file", "camera", "photo" -> createFilePreviewModel(componentModel)
            else -> createTextPreviewModel(componentModel)
        }
    }

    private fun createTextPreviewModel(
        componentModel: ComponentModel
    ) = TextReadOnlyViewHolderModel(
        key = componentModel.componentKey,
        componentModel = componentModel
    )

    private fun createFilePreviewModel(
        componentModel: ComponentModel
    ) = FileReadOnlyViewHolderModel(
        key = componentModel.componentKey,
        componentModel = componentModel
    )

    /**
     * This is the select path for versions up to "v2.0". It resolves nextSectionRef like the newer
     * path but leaves version at the model's default.
     */
    private fun createDropdownModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.SELECT,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            nextSectionRef = getNextSectionRef(componentModel),
            component = componentModel
        )

    private fun createMultiDropdownModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.SELECTMULTI,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    private fun createCurrencyViewHolder(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.CURRENCY,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    private fun createTextAreaModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.TEXTAREA,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )


    private fun createEditTextModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.TEXT,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    /**
     * Radio is the only builder besides the select paths that resolves nextSectionRef. Choosing a
     * radio option can therefore steer to another section, while checkboxes and multi-selects
     * carry no target.
     */
    private fun createRadioModel(componentModel: ComponentModel, version: String) =
        BaseViewHolderModel(
            type = ViewHolderType.RADIO,
            nextSectionRef = getNextSectionRef(componentModel),
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            version = version,
            component = componentModel
        )

    private fun createDateModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.DATE,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    private fun createDateRangeModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.DATERANGE,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    /**
     * The version is forwarded here as well. Every FILE model carries the caller's version
     * whichever branch built it.
     */
    private fun createFileModel(componentModel: ComponentModel, version: String) =
        BaseViewHolderModel(
            type = ViewHolderType.FILE,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            version = version,
            component = componentModel
        )

    private fun createCameraModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.CAMERA,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    private fun createMapModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.MAP,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    private fun createLinearScaleModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.LINEAR_SCALE,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    private fun createTimePickerModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.TIME,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    private fun createCheckboxesModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.CHECKBOXES,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel
        )

    /**
     * A new QRScannerState is created for each QR component, so scanner state is never shared
     * between two fields or two mapping calls.
     */
    private fun createQRScannerModel(componentModel: ComponentModel) =
        BaseViewHolderModel(
            type = ViewHolderType.QRSCANNER,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            isShowing = componentModel.isShowing,
            component = componentModel,
            customState = QRScannerState()
        )
}
