/*
 * Shows the products of one order as cards in a RecyclerView, and lets the buyer cancel, return or
 * review each product. onCreateViewHolder inflates item_products_orders, and ViewHolder looks up
 * its child views once. onBindViewHolder fills those views from the Product at that position. It
 * also sets the card's color, the visible rows and the tap handlers from the product's flags.
 * Tapping a row starts CancelOrderActivity, ReturnRequestActivity or ReviewActivity with extras
 * built from the product and the order-level constructor values.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.ReturnRequestActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.CancelOrderActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.Product
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.ShopDetails
import com.app.freshcartz.buyer.ui.uiControllers.reviewController.ReviewActivity
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold
import com.bumptech.glide.Glide

/**
 * brands supplies one card per element, in list order. orderId, order_date, shopDetails.shop_id
 * and opReturnRequestOnOpMinQty apply to the whole order and are copied into the intents of every
 * row.
 */
class ProductItemOrderAdapter(val ctx: Activity, val brands: List<Product>, val shopDetails: ShopDetails, var labelManager: LabelManager, var orderId: String, var order_date: String, var opReturnRequestOnOpMinQty: String) :
        RecyclerView.Adapter<ProductItemOrderAdapter.ViewHolder>() {

    var layoutManager: LinearLayoutManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Passing false leaves attaching the view to RecyclerView, which adds the holder's view
        // itself.
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_products_orders, parent, false)
        return ProductItemOrderAdapter.ViewHolder(view)

    }

    override fun getItemCount(): Int {

        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = brands[position]

        // Types "1" and "2" both give yellow, "3" gives green and "4" gives red. Any other value
        // sets no color, so the card keeps the color from its layout or from an earlier bind of
        // this recycled holder.
        if (product.op_amendment_type == "1") {
            holder.cardView.setCardBackgroundColor(ctx.resources.getColor(R.color.yellow_color))
        } else if (product.op_amendment_type == "2") {
            holder.cardView.setCardBackgroundColor(ctx.resources.getColor(R.color.yellow_color))
        } else if (product.op_amendment_type == "3") {
            holder.cardView.setCardBackgroundColor(ctx.resources.getColor(R.color.green_color))
        } else if (product.op_amendment_type == "4") {
            holder.cardView.setCardBackgroundColor(ctx.resources.getColor(R.color.red_color))
        }

        holder.productName.text = Utils.convertHtmlTag(product.product_name)
        holder.txtProductUnit.text = product.product_options
        holder.txtProductPrice.text = product.unit_price
        holder.txtProductQuantity.text = product.product_qty

        // The status line is made visible here and hidden again when the status is null or
        // empty.
        if (!(product.op_status.isNullOrEmpty())) {
            holder.txtStatus.visibility = View.VISIBLE
            holder.txtStatus.text = product.op_status
        } else {
            holder.txtStatus.visibility = View.GONE
        }

        println("CanCancell" + product.can_cancel_product)
        if (product.can_cancel_product) {
            // Labels come from labelManager under the store's lang_code. The !! throws if
            // DataHolder has no instance.
            holder.txt_cancel_item.text = labelManager.getValueForKey("buyerapp_order_cancel", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code"))
            holder.relative_cancel.visibility = View.VISIBLE
            holder.view_separator_two.visibility = View.VISIBLE
        } else {
            holder.relative_cancel.visibility = View.GONE
            holder.view_separator_two.visibility = View.GONE
        }

        // The listener is set on every bind, so it holds this bind's product and position rather
        // than those of a holder's earlier use.
        holder.relative_cancel.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(p0: View?) {
                if (product.can_cancel_product)
                {

                    // When cancelling one item, the extras add the item flag, screenType
                    // "productItemAdapter" and the item's op_id. The other branch sends only the
                    // order, date and shop, which targets the whole order.
                    val intent = Intent(ctx, CancelOrderActivity::class.java).putExtra("ORDER_ID", orderId)
                            .putExtra("ORDER_DATE", order_date)
                            .putExtra("SHOP_ID", shopDetails.shop_id)
                            .putExtra("item_Cancellation", product.can_cancel_product)
                            .putExtra("screenType", "productItemAdapter")
                            .putExtra("op_id", brands[position].op_id)
                    // Request code 200 sends the cancel screen's result back to ctx's
                    // onActivityResult, so the host activity can react, for example by refreshing
                    // the order.
                    ActivityCompat.startActivityForResult(ctx, intent, 200, null)

                } else
                {
                    val intent = Intent(ctx, CancelOrderActivity::class.java).putExtra("ORDER_ID", orderId)
                            .putExtra("ORDER_DATE", order_date)
                            .putExtra("SHOP_ID", shopDetails.shop_id)
                    ActivityCompat.startActivityForResult(ctx, intent, 200, null)
                }


            }
        })

        // These two labels are set on every bind, whether or not the return and review rows are
        // enabled.
        holder.txtrefundOrder.text = labelManager.getValueForKey("buyerapp_return_prod", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code"))
        holder.reviewProduct.text = labelManager.getValueForKey("buyerapp_review_product", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code"))

        // Holders are recycled, so the enabled branch must clear the gray tint and restore the
        // original text colors. Otherwise a row grayed for one product would stay gray for the
        // next product.
        if (product.can_return_order) {
            holder.relative_return.visibility = View.VISIBLE
            holder.img_refund.clearColorFilter()
            holder.txtrefundOrder.setTextColor(holder.refundTextColors)
            holder.relative_return.isEnabled = true
        } else {
            holder.img_refund.setColorFilter(ContextCompat.getColor(ctx, R.color.light_text), PorterDuff.Mode.SRC_IN)
            holder.txtrefundOrder.setTextColor(ContextCompat.getColor(ctx, R.color.light_text))
            // The listener cleared here is replaced a few lines below on every bind. Setting
            // isEnabled to false is what keeps taps from opening the return screen.
            holder.relative_return.setOnClickListener(null)
            holder.relative_return.isEnabled = false
        }


        // min_qty and opReturnRequestOnOpMinQty go to the return screen with the item and order
        // ids. That screen can then weigh the requested quantity against the product's minimum
        // order quantity.
        holder.relative_return.setOnClickListener {
            val intent = Intent(ctx, ReturnRequestActivity::class.java)
                    .putExtra("OP_ID", product.op_id)
                    .putExtra("ORDER_ID", orderId)
                    .putExtra("min_qty", product.op_min_order_qty)
                    .putExtra("opReturnRequestOnOpMinQty", opReturnRequestOnOpMinQty)
            ctx.startActivity(intent)
        }


        // The review row follows the same pattern as the return row. It restores the tint and
        // colors saved in the holder when enabled, and grays and disables the row otherwise.
        if (product.can_submit_review) {
            holder.relative_review.visibility = View.VISIBLE
            holder.img_rating.clearColorFilter()
            holder.reviewProduct.setTextColor(holder.reviewTextColors)
            holder.relative_review.isEnabled = true
        } else {
            holder.img_rating.setColorFilter(ContextCompat.getColor(ctx, R.color.light_text), PorterDuff.Mode.SRC_IN)
            holder.reviewProduct.setTextColor(ContextCompat.getColor(ctx, R.color.light_text))
            holder.relative_review.setOnClickListener(null)
            holder.relative_review.isEnabled = false
        }

        // The review screen gets the item id, name and image, so it can show the product without
        // fetching it again.
        holder.relative_review.setOnClickListener {
            val intent = Intent(ctx, ReviewActivity::class.java)
            intent.putExtra("op_id", product.op_id)
            intent.putExtra("product_name", product.product_name)
            intent.putExtra("product_image", product.product_image)
            ctx.startActivity(intent)
        }

        // The placeholder shows while the image loads and also on failure, so a missing or bad
        // product_image URL still fills the slot.
        Glide
                .with(ctx)
                .load(product.product_image)
                .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(holder.productImage)


    }

    /**
     * Each view is found once, when the holder is created. Binds then only change content, colors,
     * visibility and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var productImage: ImageView = itemView.findViewById(R.id.image)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var productName: TextViewRegular = itemView.findViewById(R.id.txt_product_name)
        var txtProductUnit: TextViewRegular = itemView.findViewById(R.id.order_unit)
        var txtStatus: TextViewRegular = itemView.findViewById(R.id.txt_status)
        var txtProductPrice: TextViewBold = itemView.findViewById(R.id.order_price)
        var txtProductQuantity: TextViewSemiBold = itemView.findViewById(R.id.order_quantities)
        var reviewProduct: TextViewSemiBold = itemView.findViewById(R.id.txtReviewProduct)
        /**
         * Saves the layout's original ColorStateList before any bind changes it. The enabled
         * branch in onBindViewHolder uses it to undo the light_text color.
         */
        val reviewTextColors = reviewProduct.textColors
        var txtrefundOrder: TextViewSemiBold = itemView.findViewById(R.id.txtrefundOrder)
        /**
         * Saves the refund label's original colors in the same way, for the return row.
         */
        val refundTextColors = txtrefundOrder.textColors
        var txt_cancel_item: TextViewSemiBold = itemView.findViewById(R.id.txt_cancel_item)
        var relative_cancel: RelativeLayout = itemView.findViewById(R.id.relative_cancel)
        var img_refund: ImageView = itemView.findViewById(R.id.img_refunds)
        var img_rating: ImageView = itemView.findViewById(R.id.img_ratings)
        var view_separator_two: View = itemView.findViewById(R.id.view_separator_two)
        var relative_return: RelativeLayout = itemView.findViewById(R.id.relative_return)
        var relative_review: RelativeLayout = itemView.findViewById(R.id.relative_review)

    }

}
