/*
 * Shows a list of categories as tappable cells, each with an unescaped name and an image loaded
 * through Glide. The adapter inflates a category_child_view row for each item and passes the item
 * and the adapter's context to the holder. Binding attaches a click listener. It opens the product
 * list for a leaf category, or the category screen for one that has children.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoriesItem
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.bumptech.glide.Glide

class CategoryChildAdapter(var arrayList: ArrayList<CategoriesItem>, val context: Context) : RecyclerView.Adapter<CategoryChildAdapter.ViewHolder>() {
    lateinit var layoutmanager: LinearLayoutManager
    var activity: FragmentActivity? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Runs on every bind, so the name, image and click listener are all reset for the new
         * item. A recycled row never keeps the previous item's listener.
         */
        fun bindItems(data: CategoriesItem, context: Context) {
            val img: ImageView = itemView.findViewById(R.id.item_image)
            itemView.findViewById<TextView>(R.id.item_text)
                .text = decode(data.prodcat_name)
            // Glide shows no_image_placeholder both while the image loads and when the load fails.
            Glide.with(context)
                .load(data.prodcat_image)
                .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(img)
            itemView.setOnClickListener {
                // A leaf category goes straight to its products. brandId is sent empty, and the
                // category name is sent as brandName.
                if (data.is_last_child) {
                    itemView.context.startActivity(Intent(itemView.context, ProductsActivity::class.java)
                        .putExtra("catId", data.prodcat_id)
                        .putExtra("brandId", "")
                        .putExtra("brandName", data.prodcat_name)
                    )
                } else {
                    // Only non-leaf items reach this branch, so is_last_child is always false
                    // here. The key catgeory_id is spelled as written and carries this item's id,
                    // while the prodcat_id extra carries the parent's id.
                    val intent = Intent(itemView.context, CategoryProductsActivity::class.java)
                    intent.putExtra("catgeory_id", data.prodcat_id)
                    intent.putExtra("is_last_child", data.is_last_child)
                    intent.putExtra("prodcat_id", data.prodcat_parent)
                    itemView.context.startActivity(intent)
                }
            }

        }

        /**
         * Only "&amp;" is unescaped, so "Fruits &amp; Veg" becomes "Fruits & Veg". Any other
         * entity is left as it is.
         */
        private fun decode(url : String) : String {
            return url.replace("&amp;","&")
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryChildAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.category_child_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryChildAdapter.ViewHolder, position: Int) {
        return holder.bindItems(arrayList[position], context)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
