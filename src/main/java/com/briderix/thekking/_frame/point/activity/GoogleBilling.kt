/*
 * Runs a single in-app product purchase through the Play Billing Library inside a short-lived
 * activity. open starts the activity for a result with a product id under MODEL.DATA; initActivity
 * keeps it in mPID, connects billingClient, queries that product's details and launches the
 * billing flow. The library then calls onPurchasesUpdated. For a completed purchase, it sends the
 * purchase JSON, passed through AES256Cipher.Enc, to the server, consumes the purchase once the
 * server accepts it and shows a result box. Each result box finishes the activity when dismissed,
 * most after posting CustomerDataRefresh, and onDestroy closes the billing connection opened in
 * initActivity.
 */
package com.briderix.thekking._frame.point.activity

import android.content.Intent
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.extension.AsyncTimer
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.util.AES256Cipher
import com.briderix.thekking.util.ActivityUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * Registered as the PurchasesUpdatedListener of its own billingClient, so purchase outcomes arrive
 * in onPurchasesUpdated rather than as a return value of launchBillingFlow.
 */
class GoogleBilling : _BaseActivity(R.layout.activity_billing, ACTIVITY_ANIMATION.FADE),PurchasesUpdatedListener {
       /**
        * Saves mPID under MODEL.DATA, the same key initActivity reads, so a recreated activity
        * still knows which product it is buying.
        */
       override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(MODEL.DATA,mPID)
    }
    /**
     * Built and connected in initActivity; onPurchasesUpdated queries and consumes through it and
     * onDestroy ends its connection.
     */
    lateinit var billingClient : BillingClient
    companion object {
        /**
         * Starts the activity for a result with request code IntentCode.REQUEST, passing sku as
         * the product id under MODEL.DATA; FLAG_ACTIVITY_CLEAR_TOP clears activities above an
         * existing instance instead of stacking another one.
         */
        fun open(context : _BaseActivity, sku : String) {
            val intent = Intent(context, GoogleBilling::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(MODEL.DATA, sku)
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }
    var mResultBonus = ""
    /**
     * Product id to buy; stays empty until initActivity reads one.
     */
    var mPID = ""
    override fun initActivity(savedInstanceState: Bundle?) {
        // A null result from ActivityUtil.getString leaves mPID unchanged.
        ActivityUtil.getString(this,savedInstanceState,MODEL.DATA)?.let{
            mPID = it
        }
        // Enabling pending purchases for one-time products lets the client report them; a pending
        // purchase reaches onPurchasesUpdated in a state other than PURCHASED and is not validated
        // there.
        val params = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()
        // setListener(this) routes every purchase update to onPurchasesUpdated.
        val co = BillingClient.newBuilder(this).enablePendingPurchases(params).setListener(this).build()
        billingClient = co
        // Connecting is asynchronous, so the product query and billing flow run only from the
        // setup callback.
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult :BillingResult) {
                // Only an OK setup result proceeds; any other code returns without a message or
                // finish.
                if (billingResult .responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    if(this@GoogleBilling.billingClient.isReady) {
                        // Queries a single INAPP product whose id is mPID.
                        val productList = listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(mPID)
                            .setProductType(BillingClient.ProductType.INAPP)
                                .build())
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build()
                        // Details arrive asynchronously in this lambda, whose billingResult
                        // shadows the setup result.
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams
                        ) { billingResult, productDetailsList ->
                            // check billingResult
                            // process returned productDetailsList
                            if(billingResult .responseCode ==  BillingClient.BillingResponseCode.OK){
                                // An OK query with no details is reported as a purchase error with
                                // the response code appended, for example the error text followed
                                // by 0 for OK.
                                if(productDetailsList.productDetailsList.isNotEmpty()){
                                    // The id is matched again in the results; if nothing matches,
                                    // no flow launches and no message appears.
                                    val product = productDetailsList.productDetailsList.firstOrNull{it.productId == mPID}
                                    product?.let{ prod->
                                        val productDetailsParamsList = listOf(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(prod)
                                                .build()
                                        )

                                        // The flow carries one ProductDetailsParams entry, so one
                                        // product is bought per visit.
                                        val billingFlowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .build()

                                        // Launch the billing flow
                                        this@GoogleBilling.billingClient.launchBillingFlow(mContext, billingFlowParams)
                                    }
                                }else{
                                    // Dismissing posts CustomerDataRefresh on the default
                                    // EventBus, then finishes the activity.
                                    MsgBox.openSingle(
                                        mContext,
                                        getString(R.string.error_erorr_purchase)+billingResult .responseCode,
                                        mContext.getString(R.string.ok),
                                        object : MsgBox.OnYesClickListener{
                                            override fun OnYes() {
                                                EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
                                                this@GoogleBilling.finish()
                                            }
                                        }
                                    )
                                }
                            }else{
                                // A failed query shows the same error text with its own response
                                // code appended.
                                MsgBox.openSingle(
                                    mContext,
                                    getString(R.string.error_erorr_purchase)+billingResult .responseCode,
                                    mContext.getString(R.string.ok),
                                    object : MsgBox.OnYesClickListener{
                                        override fun OnYes() {
                                            EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
                                            this@GoogleBilling.finish()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Dispatches on the response code of the flow launched in initActivity.
     */
    override fun onPurchasesUpdated(billingResult : BillingResult, purchases: MutableList<Purchase>?) {

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase in the list is handled, and only when its state is
                // PURCHASED; a null list or a pending purchase does nothing.
                purchases?.let { itList ->
                    val item = itList.first()
                    if (item.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // The loader stays up across the server call and the consume and is hidden
                        // on each path below.
                        CustomLoading.show(mContext,0)
                        // The purchase JSON goes through AES256Cipher.Enc and is sent wrapped in
                        // SingleData.
                        val auth = AES256Cipher.Enc(item.originalJson)

                        API.with(mContext)?.validatedPlayStorePayment(SingleData(auth))?.enqueue(object :
                            ResponseCallback<ResponseBody>(mContext,false){
                            override fun onResponse(
                                bSuccess: Boolean,
                                responseData: ResponseBody?,
                                errorMsg: String?
                            ) {
                                // The purchase is consumed only after the server accepts it; an
                                // unconsumed purchase stays owned, so buying it again yields
                                // ITEM_ALREADY_OWNED.
                                if(bSuccess){
                                    val consumeParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(item.purchaseToken)
                                        .build()
                                    // Consuming the purchase token lets the same product be bought
                                    // again.
                                    billingClient.consumeAsync(consumeParams) { billingResult2,
                                                                                purchaseToken ->
                                        CustomLoading.hide(mContext)
                                        if(billingResult .responseCode ==  BillingClient.BillingResponseCode.OK){
                                            MsgBox.openSingle(
                                                mContext,
                                                mContext.getString(R.string.msg_puchase_complete),
                                                mContext.getString(R.string.ok),
                                                object : MsgBox.OnYesClickListener{
                                                    override fun OnYes() {
                                                        EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
                                                        this@GoogleBilling.finish()
                                                    }
                                                }
                                            )
                                        }else{
                                            MsgBox.openSingle(
                                                mContext,
                                                errorMsg as String,
                                                mContext.getString(R.string.ok),
                                                object : MsgBox.OnYesClickListener{
                                                    override fun OnYes() {
                                                        EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
                                                        this@GoogleBilling.finish()
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }else{
                                    // When validation fails, the loader is hidden and the server's
                                    // errorMsg is shown; the purchase is left unconsumed.
                                    CustomLoading.hide(mContext)
                                    MsgBox.openSingle(
                                        mContext,
                                        errorMsg as String,
                                        mContext.getString(R.string.ok),
                                        object : MsgBox.OnYesClickListener{
                                            override fun OnYes() {
                                                EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
                                                this@GoogleBilling.finish()
                                            }
                                        }
                                    )
                                }
                            }
                        })
                    }
                }
            }
            // An earlier unconsumed purchase blocks a new one; this branch looks up owned INAPP
            // purchases, consumes one and finishes without a message.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                billingClient.queryPurchasesAsync(
                    queryPurchasesParams
                ) { billingResult, purchasesList ->
                    // check billingResult
                    if(billingResult .responseCode ==  BillingClient.BillingResponseCode.OK){
                        // Only the first owned purchase is consumed, without checking its product
                        // id against mPID; if the query fails or returns none, nothing happens and
                        // the activity stays open.
                        if(purchasesList .size > 0){
                            purchasesList.firstOrNull()?.let { it1 ->
                                val consumeParams = ConsumeParams.newBuilder()
                                    .setPurchaseToken(it1.purchaseToken)
                                    .build()
                                // The finish runs through AsyncTimer whatever result the consume
                                // returns.
                                billingClient.consumeAsync(consumeParams) { billingResult2,
                                                                            purchaseToken ->
                                    AsyncTimer(listener = {
                                        this@GoogleBilling.finish()
                                    })
                                }
                            }

                        }
                    }
                }

            }
            // Cancelling shows the purchase error text with 99 appended, deferred through
            // AsyncTimer with time 150 rather than opened directly.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                AsyncTimer(listener = {
                    MsgBox.openSingle(
                        this,
                        getString(R.string.error_erorr_purchase)+"99",
                        object : MsgBox.OnYesClickListener{
                            override fun OnYes() {
                                this@GoogleBilling.finish()
                            }
                        }
                    )
                }
                    , time = 150)

            }
            else -> {
                // Any other response code shows the error text with 98 appended; dismissing
                // finishes without posting CustomerDataRefresh.
                MsgBox.openSingle(
                    this,
                    getString(R.string.error_erorr_purchase)+"98",
                    object : MsgBox.OnYesClickListener{
                        override fun OnYes() {
                            this@GoogleBilling.finish()
                        }
                    }
                )
                // Handle any other error codes.
            }
        }
    }
    /**
     * Releases the billing service connection started in initActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient.endConnection()
    }
}
