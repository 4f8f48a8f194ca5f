/*
 * Shows a product filter screen (categories, price range, brands and sort options) and hands the
 * user's choices back to the calling screen through setResult(100, intent). Filter data comes from
 * the shared cache DataHolder.filterDataOriginal when it is present; otherwise ShopsViewModel
 * fetches it, and a successful response fills the cache before setFilters draws the panels.
 * Selection state is kept on the cached ProductFilters objects themselves (isSelected flags and
 * the minSelected/maxSelected prices), which the Apply and Clear All handlers read and write. The
 * left-hand list of filter names calls back into onItemSelection, which switches the visible
 * panel; its position mapping depends on whether the data has any categories. Clear All sets the
 * cache to null, so the next opening fetches fresh data.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.filter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.FilterSelectionListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.viewModel.CategorProductViewModel
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.FilterBrandsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.FilterNamesAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ValuePair
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import android.widget.ExpandableListView

/**
 * Receives onItemSelection from the filter-names list and onCheckBoxSelection from the brand and
 * sort list.
 */
class FilterActivity : BaseActivity(), itemSelectionListner, FilterSelectionListner {
    /**
     * Each of these getters calls findViewById again on every access rather than holding a
     * reference.
     */
    private val btnApply: TextView get() = findViewById(R.id.btnApply)
    private val btnClearAll: TextView get() = findViewById(R.id.btnClearAll)
    private val expandable_filter: ExpandableListView get() = findViewById(R.id.expandable_filter)
    private val filter_recycler: RecyclerView get() = findViewById(R.id.filter_recycler)
    private val price_lay: View get() = findViewById(R.id.price_lay)
    private val recycler_barnd: RecyclerView get() = findViewById(R.id.recycler_barnd)
    private val sbPrice: CrystalRangeSeekbar get() = findViewById(R.id.sbPrice)
    private val tvPriceMax: TextView get() = findViewById(R.id.tvPriceMax)
    private val tvPriceMax1: TextView get() = findViewById(R.id.tvPriceMax1)
    private val tvPriceMin: TextView get() = findViewById(R.id.tvPriceMin)
    var listAdapter: CustomExpandableFilterAdapter? = null
    lateinit var brandsAdapter: FilterBrandsAdapter
    private var pos_selected_brand = -1
    private var isClick_brand = false
    lateinit var model_filter: CategorProductViewModel
    private lateinit var model: ShopsViewModel
    private lateinit var generic: LabelManager
    /**
     * Price bounds taken from the data, then overwritten by every seekbar change; Apply sends them
     * truncated to whole numbers, so 149.9f is sent as "149".
     */
    private var minPrice = 0f
    private var maxPrice = 0f
    private var isPriceRange = false
    private var isApplyClick = false
    private var screenType = ""
    private var categoryId = ""
    private var brandId = ""
    private var keyword = ""
    private var filtersData: ProductFilters? = null
    var isclearFilter = false
    private var isfilterApply = false
    /**
     * Starts at -1 and goes up by one on each seekbar callback; Apply maps the values 0 and 1 to
     * no range chosen and every other value, including -1, to a range chosen.
     */
    var RangeCount = -1
    var filterSelected = false
    var filterRangeSelected = false
    /**
     * Reused by getSelectedcats, which clears and refills this same instance on every call and
     * returns it.
     */
    val catsList = ArrayList<String>()
    var pos = -1

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        val context: Context = this@FilterActivity
        generic = LabelManager(context)
        // The double-bang casts mean the caller must supply all four string extras (Type,
        // CategoryId, keyword, BrandId); if any one is missing, onCreate throws.
        screenType = intent.getStringExtra("Type")!!
        categoryId = intent.getStringExtra("CategoryId")!!
        keyword = intent.getStringExtra("keyword")!!
        brandId = intent.getStringExtra("BrandId")!!
        isClick_brand = false
        filterSelected = false
        filterRangeSelected = false

        model_filter = ViewModelProvider(this)[CategorProductViewModel::class.java]
        // This view model performs the fetch and publishes both the response and error streams
        // observed below.
        model = ViewModelProvider(this)[ShopsViewModel::class.java]

        val tvTitle = findViewById<TextView>(R.id.toolbar_text)
        tvTitle.text = generic.getValueForKey("buyerapp_filter",
            DataHolder.instance!!.getStore(context).getString("lang_code")
        )

        // Reusing the cache keeps earlier selections across openings. A fetch runs only when there
        // is no cache and the network is up; with neither, no panels are filled.
        if(DataHolder.filterDataOriginal!=null){
            filtersData = DataHolder.filterDataOriginal!!
            setFilters(filtersData!!)
        }else if (isNetworkAvailable()) {
            showProgress()
            // For the product-listing screen the category id goes in the third argument position,
            // and for any other type it goes in the first.
            if (screenType == "Productlisting") {
                model.fetchProductFilters("", brandId, categoryId, keyword)
            } else {
                model.fetchProductFilters(categoryId, brandId, "", keyword)
            }
        }
        model.onFetchProductFilters()!!.observe(this) {
            hideProgress()
            // The field is replaced even by a failed response, but setFilters runs only on
            // success, after the cache has been filled.
            filtersData = it
            // Only a successful response replaces the cache.
            if (it.status == Constants.SUCCESS) {
                DataHolder.filterDataOriginal = it
                setFilters(filtersData!!)
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(context, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)
            }
        }

        // Any error from the fetch clears the progress indicator and shows the message; the panels
        // stay empty.
        model.onError()!!.observe(this) {
            hideProgress()
            showToast(it.errorMsg)
        }
        val backImg = findViewById<ImageView>(R.id.back)
        backImg.setOnClickListener {
            finish()
        }

        // Listeners are wired after the cached path may already have called setFilters, so the
        // seekbar values set there come before this listener exists.
        Init()
    }

    /**
     * Expects prices[0] to hold the minimum bound and prices[1] the maximum; fewer than two
     * entries throws. It reads the saved thumbs from DataHolder.filterDataOriginal rather than the
     * argument, so the cache must be set before the call, which both callers ensure.
     */
    private fun setFilters(filtersData: ProductFilters) {
        // A minimum bound below 1 is ignored and minPrice keeps its current value (0f on first
        // load). For example, prices "0" and "500" give a 0 to 500 range.
        if (filtersData.data.prices[0].value.toFloat() >= 1f) {
            minPrice = filtersData.data.prices[0].value.toFloat()
            sbPrice.setMinValue(minPrice)
        }
        maxPrice = filtersData.data.prices[1].value.toFloat()
        sbPrice.setMaxValue(maxPrice)
        // Comparing the string form to "0.0" is the same as checking minSelected == 0f, meaning no
        // saved choice, so the thumb starts at the bound; a saved 120f prints as "120.0" and is
        // restored.
        if (DataHolder.filterDataOriginal!!.data.prices[0].minSelected.toString() == "0.0") {
            sbPrice.setMinStartValue(minPrice)
        } else {
            sbPrice.setMinStartValue(DataHolder.filterDataOriginal!!.data.prices[0].minSelected)
        }
        if (DataHolder.filterDataOriginal!!.data.prices[1].maxSelected.toString() == "0.0") {
            sbPrice.setMaxStartValue(maxPrice)
        } else {
            sbPrice.setMaxStartValue(DataHolder.filterDataOriginal!!.data.prices[1].maxSelected)
        }
        // Commits the bounds and start values set above to the seekbar.
        sbPrice.apply()
        expandable_filter.visibility = View.VISIBLE
        setFilterNamesAdapter()
        setFilterCategoriesAdapter(filtersData.data.categories)
    }

    private fun Init() {
        // Both branches set the same arrow drawable. Returning false leaves expanding and
        // collapsing to the list's default handling.
        expandable_filter.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (parent.isGroupExpanded(groupPosition)) {
                v.findViewById<ImageView>(R.id.img_arrow_nxt).setImageDrawable(
                    ContextCompat.getDrawable(
                        this@FilterActivity,
                        R.drawable.ic_arrow_right
                    )
                )
            } else {
                v.findViewById<ImageView>(R.id.img_arrow_nxt).setImageDrawable(
                    ContextCompat.getDrawable(
                        this@FilterActivity,
                        R.drawable.ic_arrow_right
                    )
                )
            }
            false
        }
        expandable_filter.setOnGroupExpandListener {

        }

        // Returns true, marking every child click as handled, so the list does nothing further
        // with it.
        expandable_filter.setOnChildClickListener { parent, v, groupPosition, childPosition, id -> true }

        // Mirrors the thumbs into the labels and into minPrice/maxPrice, and flags that a price
        // range was touched.
        sbPrice.setOnRangeSeekbarChangeListener { minValue: Number, maxValue: Number ->
            tvPriceMin?.text = DataHolder.instance!!.priceWithSymbol(minValue.toString())
            tvPriceMax?.text = DataHolder.instance!!.priceWithSymbol(maxValue.toString())
            tvPriceMax1?.text = DataHolder.instance!!.priceWithSymbol(maxValue.toString())
            minPrice = minValue.toFloat()
            maxPrice = maxValue.toFloat()
            println(
                "setOnRangeSeekbarChangeListener = [" + minPrice + "], maxValue = [" + maxPrice + "]"
            )
            // When both thumbs meet, only the single max label is shown.
            if (minPrice == maxPrice) {
                tvPriceMax?.visibility = View.GONE
                tvPriceMax1?.visibility = View.VISIBLE
            } else {
                tvPriceMax?.visibility = View.VISIBLE
                tvPriceMax1?.visibility = View.GONE
            }
            // These flags and the counter are only ever raised here, never reset, for the life of
            // the screen.
            isApplyClick = true
            isPriceRange = true
            RangeCount += 1
        }
        val context: Context = this@FilterActivity
        btnApply.text = generic.getValueForKey("buyerapp_apply",
            DataHolder.instance!!.getStore(context).getString("lang_code")
        )
        // Does nothing until filter data has loaded. It writes the chosen prices back into the
        // cache so that setFilters restores the thumbs next time, then builds the result; the
        // branch without categories also adds BrandCatParentId "0".
        btnApply.setOnClickListener {
            if (DataHolder.filterDataOriginal == null) return@setOnClickListener
            isfilterApply = true
            println("selected categories>>>" + getSelectedcats().toString())
            val resultIntent = Intent()
            val categories: List<String>
            val brands: List<String>
            if (filtersData!!.data.categories.size > 0) {
                resultIntent.putExtra("BrandCatId", categoryId)
                resultIntent.putExtra("keyword", keyword)
                resultIntent.putExtra("PriceMin", minPrice.toInt().toString())
                resultIntent.putExtra("PriceMax", maxPrice.toInt().toString())
                resultIntent.putExtra("isPriceRange", isPriceRange)
                DataHolder.filterDataOriginal!!.data.prices[0].minSelected = minPrice
                DataHolder.filterDataOriginal!!.data.prices[1].maxSelected = maxPrice
                val shortType =
                    DataHolder.filterDataOriginal!!.data.sort_options.filter { it.isSelected }.map { it.key }
                // Sends the key of the first selected sort option, or a single space when none is
                // selected.
                resultIntent.putExtra("shortType", shortType.firstOrNull() ?: " ")
                brands = DataHolder.filterDataOriginal!!.data.brands.filter { it.isSelected }
                    .map { it.brand_id }
                resultIntent.putStringArrayListExtra("ArrayListBrand", ArrayList(brands))
                resultIntent.putStringArrayListExtra("ArrayListCat", getSelectedcats())
            } else {
                resultIntent.putExtra("keyword", keyword)
                resultIntent.putExtra("BrandCatId", categoryId)
                resultIntent.putExtra("BrandCatParentId", "0")
                categories =
                    DataHolder.filterDataOriginal!!.data.brands.filter { it.isSelected }
                        .map { it.brand_id }
                resultIntent.putStringArrayListExtra("ArrayListBrand", ArrayList(categories))
                resultIntent.putStringArrayListExtra("ArrayListCat", getSelectedcats())
                resultIntent.putExtra("PriceMin", minPrice.toInt().toString())
                resultIntent.putExtra("PriceMax", maxPrice.toInt().toString())
                resultIntent.putExtra("isPriceRange", isPriceRange)
                DataHolder.filterDataOriginal!!.data.prices[0].minSelected = minPrice
                DataHolder.filterDataOriginal!!.data.prices[1].maxSelected = maxPrice
                resultIntent.putExtra(
                    "shortType",
                    DataHolder.filterDataOriginal!!.data.sort_options.filter { it.isSelected }
                        .map { it.key }.firstOrNull() ?: " "
                )
            }
            // filterSelected becomes true if any brand, top-level category, first child of a
            // category or sort option is selected; it is never set back to false here.
            for (item in DataHolder.filterDataOriginal!!.data.brands) {
                if (item.isSelected) {
                    filterSelected = true
                    break
                }
            }
            for (item in DataHolder.filterDataOriginal!!.data.categories) {
                if (item.isSelected) {
                    filterSelected = true
                    break
                } else {
                    // only the first child is looked at
                    for (innerItem in item.children) {
                        if (innerItem.isSelected) {
                            filterSelected = true
                        }
                        break
                    }
                }
            }
            for (items in DataHolder.filterDataOriginal!!.data.sort_options) {
                if (items.isSelected) {
                    filterSelected = true
                    break
                }
            }
            println("Range v$RangeCount")
            // Trace: after two seekbar callbacks RangeCount is 1, so filterRange is false; after
            // three it is 2, so true.
            if (RangeCount == 1 || RangeCount == 0) {
                filterRangeSelected = false
            } else {
                filterRangeSelected = true
            }
            resultIntent.putExtra("filterapplied", true)
            resultIntent.putExtra("filterRange", filterRangeSelected)
            resultIntent.putExtra("isClearfilter", false)
            resultIntent.putExtra("isfilterapply", true)
            // Apply and Clear All both return result code 100; the caller tells them apart by the
            // isfilterapply and isClearfilter extras.
            setResult(100, resultIntent)
            finish()
        }
        btnClearAll.text = generic.getValueForKey("buyerapp_clear_all",
            DataHolder.instance!!.getStore(context).getString("lang_code")
        )
        // Decides whether anything was selected and clears child category flags as it goes;
        // top-level category, brand and sort flags are left untouched on these objects.
        btnClearAll.setOnClickListener {
            if (DataHolder.filterDataOriginal == null) return@setOnClickListener
            for (item in DataHolder.filterDataOriginal!!.data.brands) {
                if (item.isSelected) {
                    isfilterApply = true
                    break
                }
            }
            for (item in DataHolder.filterDataOriginal!!.data.categories) {
                if (item.isSelected) {
                    isfilterApply = true
                    break
                }
            }
            for (items in DataHolder.filterDataOriginal!!.data.sort_options) {
                if (items.isSelected) {
                    isfilterApply = true
                    break
                }
            }

            for (item in DataHolder.filterDataOriginal!!.data.categories) {
                for (innerItem in item.children) {
                    if (innerItem.isSelected) {
                        isfilterApply = true
                        innerItem.isSelected = false
                    }
                }
            }
            // Any Apply stores maxPrice here, so a later Clear All counts as a real clear. For
            // example, a range of 0 to 500 leaves maxSelected at 500f, which is non-zero.
            DataHolder.filterDataOriginal!!.data.prices.forEach {
                if (it.maxSelected != 0f) {
                    isfilterApply = true
                }
                if (it.minSelected != 0f) {
                    isfilterApply = true
                }
            }
            if (isfilterApply) {
                isclearFilter = true
                // Dropping the cache is what actually resets the filters; the next opening fetches
                // a fresh copy with nothing selected.
                DataHolder.filterDataOriginal = null
                catsList.clear()
                // The adapter still holds the old category objects, so this refresh only redraws
                // them, with their children now unselected.
                listAdapter?.notifyDataSetChanged()

            } else
            {
                isclearFilter = false
            }
            var resultIntent = Intent()
            // Unless Apply ran first in this instance, these two flags still hold the false values
            // set in onCreate.
            resultIntent.putExtra("filterapplied", filterSelected)
            resultIntent.putExtra("filterRange", filterRangeSelected)
            resultIntent.putExtra("isClearfilter", isclearFilter)
            resultIntent.putExtra("isfilterapply", false)
            setResult(100, resultIntent)
            finish()
        }

    }

    // Each call rebuilds catsList from the current selections.
    private fun getSelectedcats(): ArrayList<String> {
        // Selected top-level ids come first, followed by selected child ids from every parent,
        // with no removal of duplicates; a parent A selected plus its children B and C gives [A,
        // B, C].
        catsList.clear()
        val categories =
            DataHolder.filterDataOriginal!!.data.categories.filter { it.isSelected }
                .map { it.prodcat_id }
        val list = DataHolder.filterDataOriginal!!.data.categories.flatMap { it.children }.filter { it.isSelected }
            .map { it.prodcat_id }
        catsList.addAll(categories)
        catsList.addAll(list)
        return catsList
    }

    private fun setFilterCategoriesAdapter(categories: List<ProductFilters.Data.Category>) {
        // A new adapter is made only when there is none or it is empty; otherwise the existing
        // one, with the list it was built from, is just refreshed, and the categories passed in
        // are not used.
        if (listAdapter == null || listAdapter!!.isEmpty) {
            listAdapter = CustomExpandableFilterAdapter(
                this@FilterActivity, categories, expandable_filter
            )
            expandable_filter.setAdapter(listAdapter)
            // Places the group indicator within the first 20 pixels from the left edge of each
            // group row.
            expandable_filter.setIndicatorBounds(0, 20)
            expandIfNeeded(categories)
        } else {
            listAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * i follows each category's position, which is also its group index. A group is expanded once
     * for each selected child, and repeated expansion leaves it open; children selected under
     * categories 0 and 2 open groups 0 and 2.
     */
    private fun expandIfNeeded(categories: List<ProductFilters.Data.Category>) {
        var i = 0
        categories.forEach {
            it.children.forEach { innerItem ->
                if (innerItem.isSelected) {
                    expandable_filter.expandGroup(i)
                }
            }
            i++
        }
    }

    /**
     * A new layout manager and adapter are made on every call. Callers set data.type to "BRANDS"
     * or "SHORT BY" just before, and the same adapter class receives the whole data object in both
     * cases.
     */
    private fun setFilterBrandsAdapter(brands: ProductFilters.Data) {
        val context: Context = this@FilterActivity
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler_barnd?.layoutManager = mLayoutManager
        brandsAdapter = FilterBrandsAdapter(context, brands, this)
        recycler_barnd?.adapter = brandsAdapter

    }

    /**
     * The order of names here must match the positions handled in onItemSelection. Only the first
     * entry is created with the flag true, and without categories the price panel is shown at once
     * because Price comes first.
     */
    private fun setFilterNamesAdapter() {
        var names: MutableList<ValuePair>
        val context: Context = this@FilterActivity
        if (filtersData!!.data.categories.size <= 0) {
            price_lay.visibility = View.VISIBLE
            names = mutableListOf(
                ValuePair(
                    generic.getValueForKey("buyerapp_price_filter",
                        DataHolder.instance!!.getStore(context).getString("lang_code")),
                    true
                ),
                ValuePair(
                    generic.getValueForKey("buyerapp_brand_filter",
                        DataHolder.instance!!.getStore(context).getString("lang_code")), false
                ),
                ValuePair(
                    generic.getValueForKey("buyerapp_sort_by_filter",
                        DataHolder.instance!!.getStore(context).getString("lang_code")), false)
            )
        } else {
            names = mutableListOf(
                ValuePair(
                    generic.getValueForKey("buyerapp_category_filter",
                        DataHolder.instance!!.getStore(context).getString("lang_code")), true
                ),
                ValuePair(
                    generic.getValueForKey("buyerapp_price_filter",
                        DataHolder.instance!!.getStore(context).getString("lang_code")), false
                ),
                ValuePair(
                    generic.getValueForKey("buyerapp_brand_filter",
                        DataHolder.instance!!.getStore(context).getString("lang_code")), false
                ),
                ValuePair(
                    generic.getValueForKey("buyerapp_sort_by_filter",
                        DataHolder.instance!!.getStore(context).getString("lang_code")), false
                ))
        }
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        filter_recycler.layoutManager = mLayoutManager
        filter_recycler?.adapter = FilterNamesAdapter(context, names, this)
    }


    /**
     * Without categories, positions 0, 1 and 2 mean price, brands and sort. With categories,
     * positions 0, 1, 2 and 3 mean categories, price, brands and sort. Any other position changes
     * nothing.
     */
    override fun onItemSelection(position: Int, query: String, id: Int) {
        if (filtersData!!.data.categories.isEmpty()) {
            if (position == 0) {
                price_lay.visibility = View.VISIBLE
                expandable_filter.visibility = View.GONE
                recycler_barnd.visibility = View.GONE
            }
            if (position == 1) {
                // The type string is set on the shared data before the adapter is rebuilt, so the
                // brand list and the sort list reuse one RecyclerView.
                filtersData!!.data.type = "BRANDS"
                setFilterBrandsAdapter(filtersData!!.data)
                price_lay.visibility = View.GONE
                expandable_filter.visibility = View.GONE
                recycler_barnd.visibility = View.VISIBLE

            }
            if (position == 2) {
                filtersData!!.data.type = "SHORT BY"
                setFilterBrandsAdapter(filtersData!!.data)
                price_lay.visibility = View.GONE
                expandable_filter.visibility = View.GONE
                recycler_barnd.visibility = View.VISIBLE
            }
        } else {
            if (position == 0) {
                price_lay.visibility = View.GONE
                expandable_filter.visibility = View.VISIBLE
                recycler_barnd.visibility = View.GONE
                // Redraws the category list, which may have been refreshed while hidden.
                listAdapter?.notifyDataSetChanged()
            }

            if (position == 1) {
                price_lay.visibility = View.VISIBLE
                expandable_filter.visibility = View.GONE
                recycler_barnd.visibility = View.GONE
            }

            if (position == 2) {
                filtersData!!.data.type = "BRANDS"
                setFilterBrandsAdapter(filtersData!!.data)
                price_lay.visibility = View.GONE
                expandable_filter.visibility = View.GONE
                recycler_barnd.visibility = View.VISIBLE

            }
            if (position == 3) {
                filtersData!!.data.type = "SHORT BY"
                setFilterBrandsAdapter(filtersData!!.data)
                price_lay.visibility = View.GONE
                expandable_filter.visibility = View.GONE
                recycler_barnd.visibility = View.VISIBLE
            }
        }



    }

    /**
     * Records the tapped position and marks that a brand or sort choice and an apply-worthy change
     * have been made.
     */
    override fun onCheckBoxSelection(pos: Int, s: String) {
        pos_selected_brand = pos
        isClick_brand = true
        isApplyClick = true
    }
}
