/*
 * Renders account detail rows in a list and picks a layout from each item's widget view type.
 * getItemViewType returns that type's id, and onCreateViewHolder maps it to a label, profile photo
 * or file holder. Any other id falls back to the label layout. The file holder receives the
 * adapter's click callback, so a tap on an image preview passes the item's value to the screen.
 */
package com.brirotec.app.presentation.page.account.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.view.loadImageCircle
import com.brirotec.app.core.extension.view.loadImageRounded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AccountDetail
import com.brirotec.app.data.remote.model.WidgetView
import com.brirotec.app.databinding.MoleculeAccountAttachmentBinding
import com.brirotec.app.databinding.MoleculeAccountDetailBinding
import com.brirotec.app.databinding.MoleculeViewPhotoProfileBinding

class AccountDetailAdapter(private val onClickFile: (String) -> Unit) : BaseRecyclerViewBindingAdapter<AccountDetail>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder<AccountDetail> {
        when {
            viewType == WidgetView.LABEL.typeId -> {
                // Each holder inflates with attachToParent false because RecyclerView attaches the
                // row view itself.
                return AccountDetailViewHolder(MoleculeAccountDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewType == WidgetView.PHOTO_PROFILE.typeId -> {
                return PhotoProfileViewHolder(MoleculeViewPhotoProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewType == WidgetView.FILE.typeId -> {
                return FileViewHolder(MoleculeAccountAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false), this.onClickFile)
            }
            else -> {
                return AccountDetailViewHolder(MoleculeAccountDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder receives this id as viewType, so both methods must use the same
        // WidgetView ids.
        return getItem(position).viewType.typeId
    }
    
    class AccountDetailViewHolder(private val binding: MoleculeAccountDetailBinding) : BaseViewBindingHolder<AccountDetail>(binding) {
        
        override fun binding(data: AccountDetail) {
            with(binding) {
                textTitle.text = data.title
                textValue.text = data.value
            }
        }
    }
    
    class PhotoProfileViewHolder(private val binding: MoleculeViewPhotoProfileBinding) : BaseViewBindingHolder<AccountDetail>(binding) {
        
        override fun binding(data: AccountDetail) {
            with(binding) {
                // The item's value is the image source, and a placeholder drawable is passed for
                // the circle loader.
                ivPhoto.loadImageCircle(data.value, R.drawable.bg_placeholder_photo_profile)
                
                // Without a payload, the approval badge keeps whatever visibility it had before,
                // which carries over from earlier bindings when a holder is recycled.
                val map = data.payload ?: return
                
                // A missing or non-Boolean isApproved entry also leaves the badge unchanged.
                if (map["isApproved"] is Boolean) {
                    imageApproved.setVisible(map["isApproved"] as Boolean)
                }
            }
        }
    }
    
    class FileViewHolder(
        private val binding: MoleculeAccountAttachmentBinding,
        private val onClickFile: (String) -> Unit,
    ) : BaseViewBindingHolder<AccountDetail>(binding) {
        
        override fun binding(data: AccountDetail) {
            
            with(binding) {
                tvTitle.text = data.title
                
                // FileUtil judges from the value whether it is an image. Images show as a rounded
                // preview, and anything else shows as text in the file row.
                val isImage = FileUtil.isImage(data.value)
                llFile.setVisible(isImage.not())
                ivPreview.setVisible(isImage)
                
                if (isImage) {
                    ivPreview.loadImageRounded(data.value)
                    
                    // A tap hands the raw value to the adapter's callback.
                    ivPreview.setOnClickListener {
                        onClickFile.invoke(data.value)
                    }
                    
                } else {
                    tvValue.text = data.value
                }
            }
        }
    }
}
