/*
 * Draws a drawable divider between the rows of a RecyclerView. getItemOffsets reserves
 * divider-high space below every row and above the first, and onDraw paints the drawable into the
 * gap under each visible child except the last.
 */
package chat.message

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import zip.gpt.ai.chat.R

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val dividerHeight = divider.intrinsicHeight

        // Only adapter position 0 gets top space, so the list opens with a gap as tall as the
        // divider, in addition to the bottom gap every row gets.
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) dividerHeight else 0
        outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The divider is inset 2 pixels from both edges of the RecyclerView.
        val dividerLeft = 2
        val dividerRight = parent.width - dividerLeft

        for (childIndex in 0 until parent.childCount) {
            // The last attached child is skipped, so no line is drawn under the bottom visible
            // row, though its bottom offset is still reserved.
            if (childIndex != parent.childCount - 1) {
                val child = parent.getChildAt(childIndex)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin, inside the space
                // getItemOffsets added.
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + divider.intrinsicHeight

                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(canvas)
            }
        }
    }
}
