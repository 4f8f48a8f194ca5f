/*
 * Lists an order grouped by shop, one row per OrderItem holding the shop's name, total and item
 * count plus a nested RecyclerView of that shop's products. The adapter does not use the
 * order-level values it holds (labelManager, orderId, order_date, opReturnRequestOnOpMinQty)
 * itself. It hands them on, with the shop details, to a ProductItemOrderAdapter built for each
 * bound row. ctx must be an Activity, because the nested adapter receives it cast to one.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderItem
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold

/**
 * ItemAdapter lists an order broken down by shop, each shop with its own products
 */
class ItemAdapter(
    val ctx: Context, val brands: List<OrderItem>,
    var labelManager: LabelManager, var orderId: String, var order_date: String,
    var opReturnRequestOnOpMinQty: String
) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    /**
     * Replaced on every bind, so it only refers to the manager of the most recently bound shop
     * row.
     */
    var layoutManager: LinearLayoutManager? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.item_list_summary, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtShopName: TextViewSemiBold = itemView.findViewById(R.id.txt_shop_name)
        var txtProductPrice: TextViewBold = itemView.findViewById(R.id.txt_product_price)
        var txtProductCount: TextViewRegular = itemView.findViewById(R.id.txt_procduct_count)
        var recyclerViewForItemProducts: RecyclerView =
            itemView.findViewById(R.id.rv_items_products)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = brands[position]
        holder.txtShopName.text = Utils.convertHtmlTag(item.shop_details.name)
        holder.txtProductPrice.text = item.shop_details.order_total
        holder.txtProductCount.text = item.shop_details.order_items
        //Nested adapter listing the products of this shop
        layoutManager = LinearLayoutManager(ctx)
        // A new manager is needed per bind because one LinearLayoutManager can be attached to only
        // one RecyclerView at a time, and each shop row has its own nested list.
        holder.recyclerViewForItemProducts.layoutManager = layoutManager
        // recycled holders already carry the divider
        if (holder.recyclerViewForItemProducts.itemDecorationCount == 0) {
            // Without the count check, each rebind of a recycled row would stack one more divider
            // decoration on its nested list.
            holder.recyclerViewForItemProducts.addItemDecoration(
                DividerItemDecoration(
                    ctx,
                    LinearLayoutManager.VERTICAL
                )
            )
        }
        // A fresh nested adapter per bind replaces whatever shop a recycled row showed before. The
        // cast throws ClassCastException if ctx is not an Activity. For example, an order from two
        // shops with 3 and 1 products gives two outer rows whose nested lists hold 3 and 1 rows.
        holder.recyclerViewForItemProducts.adapter =
            ProductItemOrderAdapter(
                ctx as Activity, item.products, item.shop_details,
                labelManager, orderId, order_date,opReturnRequestOnOpMinQty
            )
    }
}
