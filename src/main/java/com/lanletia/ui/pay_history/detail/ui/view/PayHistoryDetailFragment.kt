/*
 * Shows one pay record on screen. The record and an optional profile image URL are read from the
 * fragment arguments. Header values, totals, and two lists of tax and adjustment lines are then
 * written into the view binding. onViewCreated fixes the order: arguments and the NavController
 * are set first, because every populate step and the toolbar listener read those lateinit fields.
 * The binding exists only between onCreateView and onDestroyView, so all view work has to happen
 * inside that window.
 */
package com.lanletia.ui.pay_history.detail.ui.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.squareup.picasso.Picasso
import com.lanletia.R
import com.lanletia.databinding.FragmentPayHistoryDetailBinding
import com.lanletia.helpers.CircleTransform
import com.lanletia.helpers.TextUtils
import com.lanletia.ui.pay_history.detail.ui.adapter.FinancialItem
import com.lanletia.ui.pay_history.detail.ui.adapter.PayHistoryDetailAdapter
import com.lanletia.ui.pay_history.list.data.models.PayHistoryDetail
import java.util.Locale

/**
 * Fragment to display detailed pay history information
 */
class PayHistoryDetailFragment : Fragment() {
    /**
     * Held only while the view exists; the binding getter throws if it is read before onCreateView
     * or after onDestroyView.
     */
    private var _binding: FragmentPayHistoryDetailBinding? = null
    private val binding get() = _binding!!

    private lateinit var navController: NavController
    private lateinit var payHistoryDetail: PayHistoryDetail
    private var profileImageUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayHistoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDependencies()
        setupToolbar()
        setupViews()
    }

    private fun initDependencies() {
        val args = arguments
        profileImageUrl = args?.getString("profile_image_url")
        // API 33 adds the typed getSerializable overload, while older versions need the deprecated
        // untyped call with a safe cast. A missing or mistyped argument falls back to a
        // default-constructed PayHistoryDetail, so the lateinit field is always set.
        payHistoryDetail = (if (Build.VERSION.SDK_INT >= 33) {
            args?.getSerializable("pay_history_detail", PayHistoryDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getSerializable("pay_history_detail") as? PayHistoryDetail
        }) ?: PayHistoryDetail()

        // requireView succeeds here only because this runs from onViewCreated, after onCreateView
        // has returned the view; calling it earlier would throw.
        navController = Navigation.findNavController(requireView())
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
    }

    private fun setupViews() {
        populateProfileImage(profileImageUrl)
        populatePayHistoryDetails()
        populateFinancialData()
    }

    private fun populateProfileImage(imageUrl: String?) {
        val picasso = Picasso.get()
        // Null and empty URLs both take the local drawable path, so Picasso is never asked to load
        // an empty address.
        if (!imageUrl.isNullOrEmpty()) {
            picasso.load(imageUrl)
                .placeholder(R.drawable.temp_profil_pic)
                .transform(CircleTransform())
                .into(binding.ivProfile)
        } else {
            picasso.load(R.drawable.temp_profil_pic)
                .transform(CircleTransform())
                .into(binding.ivProfile)
        }
    }

    private fun populatePayHistoryDetails() {
        binding.tvCheckNumber.text = formatString(
            R.string.check_number_placeholder, 
            payHistoryDetail.checkNumber.toString()
        )
        
        // Reformats a timestamp in the given parse pattern into month/day/year, with no zero
        // padding on the day.
        binding.tvCheckDate.text = TextUtils.convertDate(
            payHistoryDetail.checkDate, 
            "yyyy-MM-dd'T'HH:mm:ss", 
            "MM/d/yyyy"
        )
        
        binding.tvTakeHomeValue.text = formatString(
            R.string.dollar_sign_placeholder, 
            payHistoryDetail.takeHome
        )
        
        binding.tvGrossValue.text = formatString(
            R.string.dollar_sign_placeholder, 
            payHistoryDetail.grossPay
        )
        
        binding.tvTaxesValue.text = formatString(
            R.string.dollar_sign_placeholder, 
            payHistoryDetail.totalEmployeeTaxAmountWithheld
        )
        
        // Shown exactly as received, with no dollar formatting, unlike the neighbouring values.
        binding.tvHoursValue.text = payHistoryDetail.totalHours
        
        // Shows the same withheld-tax total as tvTaxesValue, repeated in the receipt section.
        binding.tvReceiptTaxTotalValue.text = formatString(
            R.string.dollar_sign_placeholder, 
            payHistoryDetail.totalEmployeeTaxAmountWithheld
        )
        
        // The adjustment total likewise appears twice, here and in the receipt total just below.
        binding.tvAdjValue.text = formatString(
            R.string.dollar_sign_placeholder, 
            payHistoryDetail.totalAdjustmentAmountWithheld
        )
        
        binding.tvReceiptAdjTotalValue.text = formatString(
            R.string.dollar_sign_placeholder, 
            payHistoryDetail.totalAdjustmentAmountWithheld
        )
    }
    
    private fun populateFinancialData() {
     
        // Each tax line becomes a label and amount pair; an empty data list gives an adapter with
        // no rows.
        val taxItems = payHistoryDetail.taxes.data.map { tax ->
            FinancialItem(tax.taxJurisdiction, formatCurrency(tax.taxAmountWithheld))
        }
        binding.rvTaxes.adapter = PayHistoryDetailAdapter(taxItems)
        
        val adjustmentItems = payHistoryDetail.adjustments.data.map { adj ->
            FinancialItem(adj.adjustmentName, formatCurrency(adj.adjustmentAmountWithheld))
        }
        binding.rvAdj.adapter = PayHistoryDetailAdapter(adjustmentItems)
    }

    /**
     * Passes value as the resource's format argument, so the placeholder in the string resource
     * decides how it is rendered.
     */
    private fun formatString(resourceId: Int, value: Any): String {
        return getString(resourceId, value)
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale; for example, 12.5
     * becomes "12.50" and 3.456 becomes "3.46".
     */
    private fun formatCurrency(amount: Double): String {
        return String.format(Locale.US, "%.2f", amount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views while it stays
        // on the back stack.
        _binding = null
    }
}
