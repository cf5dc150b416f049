/*
 * Shows subjects as tiles with an icon and a formatted name in a RecyclerView, using ListAdapter
 * so that submitList diffs each new list through SubjectDiffCallback. A tap on a tile passes that
 * Subject to the listener set through setItemClickListener.
 */
package com.selraria.postutme.ui.subject_selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brimatel.postutmeoau.R
import com.selraria.postutme.ResourceIds
import java.util.Locale

class SubjectSelectionAdapter :
    ListAdapter<Subject, SubjectSelectionAdapter.SubjectViewHolder>(SubjectDiffCallback()) {

    /**
     * Stays null until setItemClickListener is called; until then, taps do nothing because of the
     * safe call.
     */
    private var itemClickListener: OnSubjectClickListener? = null

    interface OnSubjectClickListener {
        fun itemClick(subject: Subject)
    }

    fun setItemClickListener(itemClickListener: OnSubjectClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.subject_selection_item, parent, false)
        return SubjectViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {

        holder.itemView
            .findViewById<AppCompatImageView>(ResourceIds.subject_selection_item_image)
            .setImageResource(getItem(position).drawableResId)
        // Names of three characters or fewer are fully uppercased (for example "ict" becomes
        // "ICT"), and longer names only get a capital first letter ("physics" becomes "Physics").
        holder.itemView
            .findViewById<TextView>(ResourceIds.subject_selection_item_subject_text)
            .text =
            if (getItem(position).name
                    .length <= 3
            ) getItem(position).name.toUpperCase(Locale.getDefault()) else
                getItem(position).name.capitalize(Locale.getDefault())

        // The listener captures the position at bind time and reads the item at that position when
        // the tile is tapped.
        holder.itemView.setOnClickListener {
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.itemClick(
                    getItem(position)
                )
            }
        }
    }

    /**
     * The holder keeps no view references, so onBindViewHolder finds both child views with
     * findViewById on every bind.
     */
    inner class SubjectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    internal class SubjectDiffCallback :
        DiffUtil.ItemCallback<Subject>() {
        override fun areItemsTheSame(oldItem: Subject, newItem: Subject): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Subject, newItem: Subject): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
