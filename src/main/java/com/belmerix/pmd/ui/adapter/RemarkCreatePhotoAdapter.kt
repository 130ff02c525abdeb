/*
 * Keeps an ordered mix of newly picked image Uris and stored RemarkFile entries, shows each as a
 * Glide thumbnail and lets the user delete them. Callers fill it through the two add methods.
 * getImagesUriList then compresses only the Uri items into files on the disk executor and returns
 * them on the main executor. Deleting a stored file also reports its position through
 * deleteExistImageListener.
 */
package com.belmerix.pmd.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.data.model.RemarkFile
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.FileAndImageUtils
import com.belmerix.pmd.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Calendar

/**
 * diskIO and main come from the delegated IAppExecutors.
 */
class RemarkCreatePhotoAdapter(
    private val context: Context,
    private val deleteExistImageListener: (Int) -> Unit,
    private val updateSelectInfoListener: () -> Unit,
    private val compressStartListener: () -> Unit,
    appExecutors: IAppExecutors
) : RecyclerView.Adapter<RemarkCreatePhotoAdapter.RemarkCreatePhotoViewHolder>(),
    IAppExecutors by appExecutors {
    /**
     * Positions in this list are the adapter positions; only Uri and RemarkFile items get an image
     * bound.
     */
    private var imagesDataList = ArrayList<Any>()

    /**
     * Appends after existing items; even an empty input triggers a full rebind.
     */
    fun addImageUriList(imagesUriList: List<Uri>) {
        imagesUriList.forEach { uri ->
            imagesDataList.add(uri)
        }
        notifyDataSetChanged()
    }

    fun addRemarkFileList(remarkFileList: List<RemarkFile>) {
        remarkFileList.forEach { remarkFile ->
            imagesDataList.add(remarkFile)
        }
        notifyDataSetChanged()
    }

    /**
     * The result callback always runs, even with an empty list, while the start listener fires
     * only when Uris exist.
     */
    fun getImagesUriList(compressResult: (List<Uri>) -> Unit) {
        val uriItems = imagesDataList.filterIsInstance<Uri>()
        if (uriItems.isNotEmpty()) {
            compressStartListener.invoke()
        }
        diskIO.execute {
            val imagesFileList = arrayListOf<Uri>()
            // RemarkFile items still advance this clock: for [RemarkFile, Uri, Uri] starting at
            // second S, the two Uris are named from S+1 and S+2.
            val sameSecondCalendar = Calendar.getInstance()
            imagesDataList.forEachIndexed { index, item ->
                // Advance one second per item so generated file names stay unique
                if (index != 0) sameSecondCalendar.add(Calendar.SECOND, 1)
                val fileName = DateFormatUtils.getDate(sameSecondCalendar, "yyyyMMddHHmmss")
                if (item is Uri) {
                    // A null from reading, compressing or writing drops that image silently, so
                    // the result may be shorter than the Uri count.
                    FileAndImageUtils.getFileFromUri(item, context)
                        ?.let { FileAndImageUtils.compressImage(it, context) }
                        ?.let { FileAndImageUtils.bitmapToFile(it, fileName) }
                        ?.let { imagesFileList.add(it) }
                }
            }
            // Delivers the result through the main executor.
            main.execute {
                compressResult.invoke(imagesFileList)
            }
        }

    }

    class RemarkCreatePhotoViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemarkCreatePhotoViewHolder {
        return RemarkCreatePhotoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_remark_create_photo, parent, false)
        )
    }


    override fun getItemCount(): Int {
        return imagesDataList.size
    }

    override fun onBindViewHolder(holder: RemarkCreatePhotoViewHolder, position: Int) {
        val viewItem = holder.itemView
        val item = imagesDataList[position]
        // Both branches use the same size, error and placeholder; only the source differs.
        when (item) {
            is RemarkFile -> {
                Glide.with(viewItem)
                    .load(item.url)
                    .apply(
                        RequestOptions().override(
                            viewItem.resources.getDimension(R.dimen.qb_px_240).toInt(),
                            viewItem.resources.getDimension(R.dimen.qb_px_150).toInt()
                        ).error(R.drawable.ic_cancel_gray)
                            .placeholder(R.drawable.ic_rightest_loading)
                    )
                    .into(viewItem.findViewById<AppCompatImageView>(R.id.imgRemarkCreatePhoto))
            }
            is Uri -> {
                Glide.with(viewItem)
                    .load(item)
                    .apply(
                        RequestOptions().override(
                            viewItem.resources.getDimension(R.dimen.qb_px_240).toInt(),
                            viewItem.resources.getDimension(R.dimen.qb_px_150).toInt()
                        ).error(R.drawable.ic_cancel_gray)
                            .placeholder(R.drawable.ic_rightest_loading)
                    )
                    .into(viewItem.findViewById<AppCompatImageView>(R.id.imgRemarkCreatePhoto))
            }
        }
        viewItem.findViewById<ConstraintLayout>(R.id.constraintRemarkCreatePhotoDelete)
            .setOnClickListener {
                // Only stored files are reported, with their position before removal; a picked Uri
                // is just dropped.
                when (imagesDataList[position]) {
                    is RemarkFile -> {
                        deleteExistImageListener.invoke(position)
                    }
                }
                imagesDataList.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds later rows so their click handlers capture their new positions; removing
                // index 1 of 4 rebinds positions 1 and 2.
                notifyItemRangeChanged(position, itemCount - position)
                // Runs after every deletion, once the list has shrunk.
                updateSelectInfoListener.invoke()
            }
    }
}
