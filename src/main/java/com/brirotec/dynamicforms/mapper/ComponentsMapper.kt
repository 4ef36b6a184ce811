/*
 * Turns a flat list of ComponentModel into per-section lists of view holder models, for editable
 * form screens and for read-only preview screens. Components are grouped by their section object,
 * and each group is sorted by order. Each component then becomes a model through a dispatch on its
 * widget string. For select and file widgets, the form path also looks at the version string.
 * Components rejected by the caller's predicate, and unknown widgets, become UNSUPPORTED models
 * holding a skipped value. Select and radio models also carry the section target of the currently
 * chosen option.
 */
package com.brirotec.dynamicforms.mapper

import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.base.BaseViewReadHolderModel
import com.brirotec.dynamicforms.base.QRScannerState
import com.brirotec.dynamicforms.base.ViewHolderType
import com.brirotec.dynamicforms.model.ComponentModel
import com.brirotec.dynamicforms.model.DynamicPreviewSectionModel
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.dynamicforms.model.SectionModel
import com.brirotec.dynamicforms.viewholder.preview.FileReadOnlyViewHolderModel
import com.brirotec.dynamicforms.viewholder.preview.TextReadOnlyViewHolderModel
import com.brirotec.shared.commons.Version
import com.brirotec.shared.commons.extensions.ifNullOrEmpty

internal object ComponentsMapper {
  /**
   * Output sections are ordered by the section's sectionIndex, and components inside a section by
   * order. isLastSection is true only when nextSectionRef equals "section_eof" exactly, so a null
   * ref gives false. Title and description are copied only on this form path.
   */
  fun generateFormSection(
    components: List<ComponentModel>,
    version: String = "v2.0",
    isSupportedDataPoint: (ComponentModel) -> Boolean = { true }
  ): ArrayList<DynamicViewSectionModel> {
    // section
    val temp = ArrayList<DynamicViewSectionModel>()

    // component
    val componentMaps = mutableMapOf<SectionModel?, MutableList<ComponentModel>>()

    // Grouping uses the section key's equals and hashCode, so components land in one group only
    // when their section values compare equal. All components with a null section share one group.
    // mutableMapOf keeps first-appearance order, and later sorting depends on that.
    components.forEach {
      componentMaps.getOrPut(it.section) { mutableListOf() }.add(it)
    }

    // sortedBy puts null keys first, so the null-section group and any section without
    // sectionIndex come before indexed ones. The sort is stable, so equal indexes keep
    // first-appearance order. For example, indexes [2, null, 1] come out as [null, 1, 2].
    componentMaps.toList().sortedBy {
      it.first?.sectionIndex
    }.forEach { (subSection, components) ->
      temp.add(
        DynamicViewSectionModel(
          sectionTitle = subSection?.sectionTitle,
          sectionDescription = subSection?.sectionDescription,
          sectionName = subSection?.sectionName.orEmpty(),
          nextSectionRef = subSection?.nextSectionRef,
          isLastSection = subSection?.nextSectionRef.contentEquals("section_eof"),
          dynamicViews = ArrayList(components.sortedBy { it.order }.map {
            // The predicate defaults to accepting everything. A rejected component becomes
            // UNSUPPORTED whatever its widget is, so its value is replaced by the skipped value.
            if (isSupportedDataPoint(it)) {
              asUiModelForm(it, version)
            } else {
              it.createUnsupportedModel()
            }
          })
        )
      )
    }

    return temp
  }

  /**
   * Unlike the form path, sections here are not sorted. They stay in the order in which their
   * first component appears. isLastSection is always false, and no section title or description is
   * copied.
   */
  fun generatePreviewSection(
    components: List<ComponentModel>,
  ): ArrayList<DynamicPreviewSectionModel> {
    // section
    val temp = ArrayList<DynamicPreviewSectionModel>()
    // component
    val componentMaps = mutableMapOf<SectionModel?, MutableList<ComponentModel>>()
    components.forEach {
      componentMaps.getOrPut(it.section) { mutableListOf() }.add(it)
    }

    componentMaps.forEach { (key, value) ->
      temp.add(
        DynamicPreviewSectionModel(
          sectionName = key?.sectionName.orEmpty(),
          nextSectionRef = key?.nextSectionRef,
          isLastSection = false,
          dynamicPreviewViews = ArrayList(value.sortedBy { it.order }.map {
            asUiModelPreview(it)
          })
        )
      )
    }

    return temp
  }

  /**
   * Returns null at once when value is null. Otherwise one option list is picked by chaining
   * anyOf, oneOf and allOf through ifNullOrEmpty. The result is the sectionTargetRef of the first
   * option whose const equals value. For example, value "yes" with options [{const "no", ref
   * "s2"}, {const "yes", ref "s3"}] gives "s3", and a value with no match gives null.
   */
  private fun ComponentModel.getNextSectionRef(): String? {
    value?.let {
      return (anyOf.ifNullOrEmpty { oneOf }.ifNullOrEmpty { allOf })
        ?.firstOrNull { it.const == value }?.sectionTargetRef
    }
    return null
  }

  private fun asUiModelForm(
    componentModel: ComponentModel,
    version: String = "v2.0"
  ): BaseViewHolderModel {
    // Each widget string picks one builder. Names not listed, including ones with different case,
    // fall through to UNSUPPORTED, so a new widget needs its own branch here.
    return when (componentModel.widget) {
      "select" -> {
        // When the version compares at or below v2.0, the dropdown builder is used and no version
        // is passed to the model. Above v2.0, the model is built inline with the version set, and
        // it still carries nextSectionRef.
        if (Version(version) <= Version("v2.0")) {
          componentModel.createDropdownModel()
        } else {
          BaseViewHolderModel(
            type = ViewHolderType.SELECT,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            nextSectionRef = componentModel.getNextSectionRef(),
            component = componentModel,
            version = version,
            isShowing = componentModel.isShowing
          )
        }
      }

      "select-multi" -> componentModel.createMultiDropdownModel()

      "radio" -> componentModel.createRadioModel(version)

      "text" -> componentModel.createEditTextModel()
      "phonenumber" -> componentModel.createEditTextModel()
      "textarea" -> componentModel.createTextAreaModel()

      "camera", "camera-selfie", "camera-file", "video-file", "audio-file", "file" -> {
        // Six file-like widgets share the FILE type, and the version is passed to the model on
        // both sides of this check.
        if (Version(version) <= Version("v2.0")) {
          componentModel.createFileModel(version)
        } else {
          BaseViewHolderModel(
            type = ViewHolderType.FILE,
            key = componentModel.componentKey,
            newValue = componentModel.value,
            component = componentModel,
            version = version,
            isShowing = componentModel.isShowing
          )
        }
      }

      "img" -> componentModel.createCameraModel()
      "qr-scanner" -> componentModel.createQRScannerModel()

      "dynamic-map" -> componentModel.createMapModel()
      "static-map" -> componentModel.createMapModel()

      "date" -> componentModel.createDateModel()
      "time" -> componentModel.createTimePickerModel()
      "daterange" -> componentModel.createDateRangeModel()

      "checkbox" -> componentModel.createCheckboxesModel()
      "currency" -> componentModel.createCurrencyViewHolder()
      "linear-scale" -> componentModel.createLinearScaleModel()

      else -> componentModel.createUnsupportedModel()
    }
  }

  /**
   * Only camera, photo and file get the file preview. Every other widget, including the form
   * path's "img", is shown as text.
   */
  private fun asUiModelPreview(componentModel: ComponentModel): BaseViewReadHolderModel {
    return when (componentModel.widget) {
      "camera" -> componentModel.createFilePreviewModel()
      "photo" -> componentModel.createFilePreviewModel()
      "file" -> componentModel.createFilePreviewModel()
      else -> componentModel.createTextPreviewModel()
    }
  }

  private fun ComponentModel.createTextPreviewModel(): TextReadOnlyViewHolderModel {
    return TextReadOnlyViewHolderModel(key = componentKey, componentModel = this)
  }

  private fun ComponentModel.createFilePreviewModel(): FileReadOnlyViewHolderModel {
    return FileReadOnlyViewHolderModel(key = componentKey, componentModel = this)
  }

  /**
   * version is not passed here, so the model keeps BaseViewHolderModel's default for it, while
   * nextSectionRef is set for section branching.
   */
  private fun ComponentModel.createDropdownModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.SELECT,
      key = componentKey,
      newValue = value,
      nextSectionRef = getNextSectionRef(),
      component = this,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createMultiDropdownModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.SELECTMULTI,
      key = componentKey,
      newValue = value,
      component = this,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createCurrencyViewHolder(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.CURRENCY,
      key = componentKey,
      newValue = value,
      component = this,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createTextAreaModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.TEXTAREA,
      key = componentKey,
      newValue = value,
      component = this,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createEditTextModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.TEXT,
      key = componentKey,
      newValue = value,
      component = this,
      isShowing = isShowing
    )
  }

  /**
   * Radio is the only builder that always receives both the version and nextSectionRef, whatever
   * the version value.
   */
  private fun ComponentModel.createRadioModel(version: String): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.RADIO,
      key = componentKey,
      newValue = value,
      nextSectionRef = getNextSectionRef(),
      component = this,
      version = version,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createDateModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.DATE, key = componentKey, newValue = value, component = this,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createDateRangeModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.DATERANGE,
      key = componentKey,
      newValue = value,
      component = this,
      isShowing = isShowing
    )
  }

  /**
   * This is the legacy file builder, but it receives the version and passes it to the model as
   * well.
   */
  private fun ComponentModel.createFileModel(version: String): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.FILE,
      key = componentKey,
      newValue = value,
      component = this,
      version = version,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createCameraModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.CAMERA, key = componentKey, newValue = value, component = this,
      isShowing = isShowing
    )
  }

  /**
   * Both dynamic-map and static-map widgets end up here with the same MAP type.
   */
  private fun ComponentModel.createMapModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.MAP, newValue = value, key = componentKey, component = this,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createLinearScaleModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.LINEAR_SCALE,
      key = componentKey,
      newValue = value,
      component = this,
      isShowing = isShowing
    )
  }

  private fun ComponentModel.createTimePickerModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.TIME,
      key = componentKey,
      newValue = value,
      component = this, isShowing = isShowing
    )
  }

  private fun ComponentModel.createCheckboxesModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.CHECKBOXES, newValue = value, key = componentKey,
      component = this, isShowing = isShowing
    )
  }

  /**
   * A new QRScannerState is created for every scanner model, so no two scanner components share
   * scan state.
   */
  private fun ComponentModel.createQRScannerModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.QRSCANNER, key = componentKey, newValue = value, component = this,
      isShowing = isShowing,
      customState = QRScannerState()
    )
  }

  /**
   * newValue comes from SkippedAnswerMapper instead of the component's own value. This path is
   * used both for unknown widgets and for components rejected by the predicate.
   */
  private fun ComponentModel.createUnsupportedModel(): BaseViewHolderModel {
    return BaseViewHolderModel(
      type = ViewHolderType.UNSUPPORTED,
      key = componentKey,
      newValue = SkippedAnswerMapper.generateSkippedValue(this),
      component = this,
      isShowing = isShowing
    )
  }

  //Function for the form data point
  fun List<ComponentModel>.toBaseViewHolderModels(
    version: String = "v2.0"
  ): List<BaseViewHolderModel> =
    sortedBy { it.order }.map { asUiModelForm(it, version) }
}
