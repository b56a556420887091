/*
 * Lets the user pick an amount from a stored point balance with plus and minus buttons, then
 * exchange it through the API for another kind of point or for voting rights. Each inner dialog
 * listener fills the shared dialog_exchange_box layout for its source balance and keeps the chosen
 * amount in its point field. On OK it passes that amount to exchangePoint, which runs the request
 * behind a loading dialog and hands the returned CustomerData back. Holding a button repeats the
 * step through a Handler that reposts its own message until the button is released.
 */
package app.notice.popup

import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.activity.AnimatedActivity
import app.config.CustomerStore
import app.format.TextFormats
import app.network.BaseCallback
import app.network.MainApiProvider
import app.reward.ViewAnimator
import app.ui.DialogHelper
import app.ui.LoadingDialog
import app.ui.ToastUtils
import com.briderix.thekking.R
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.PointExchangeParameter

/**
 * mContext supplies the context for views, strings, toasts, dialogs and API calls, and both inner
 * dialog listeners read it through the outer instance.
 */
class PointExchanger(val mContext: AnimatedActivity) {
	
	/**
	 * Exchanges from the point2 balance. Type 2 moves in steps of 10 and any other type in steps
	 * of 20, and the same type is sent as the exchange target.
	 */
	inner class PinkExchangeDialog(private val type: Int, private val app: CustomerStore): DialogHelper.DialogListener {
		
		var point: Long = 0
		var point_weight: Long = 0
		var resultString: String? = null
		/**
		 * Points per voting right. The amount only moves by this step starting from 0, so it stays
		 * a multiple of it, e.g. type 2 with 30 points shows 3.
		 */
		val VR_VALUE: Long = if(type == 2) 10 else 20
		/**
		 * Read once when the listener is built, so the upper limit does not follow later changes
		 * to the store while the dialog is open.
		 */
		var my_point: Long = app.get().point2
		private var mHandler: Handler? = null
		
		override fun onCreatedView(dialog: Dialog?, tag: String?) {
			dialog?.let {
				
				
				it.findViewById<ImageView>(R.id.iv_icon_1).setImageResource(R.drawable.icon_star_orange_small)
				it.findViewById<TextView>(R.id.tv_my_vr).text = TextFormats.toPoint(my_point)
				
				if(type == 2) {
					it.findViewById<ImageView>(R.id.iv_icon_2).setImageResource(R.drawable.icon_heart_small)
					(it.findViewById<TextView>(R.id.tv_title)).text = mContext.getString(R.string.title_exchange_to_vr1)
					(it.findViewById<TextView>(R.id.tv_subTitle)).text = mContext.getString(R.string.title_my_pink_point)
					(it.findViewById<TextView>(R.id.tv_result_title)).text = mContext.getString(R.string.title_exchanged_vr_point)
					(it.findViewById<TextView>(R.id.tv_bottom_desc)).text = mContext.getString(R.string.msg_point_2_desc)
				}
				else {
					it.findViewById<ImageView>(R.id.iv_icon_2).setImageResource(R.drawable.icon_star_star_small)
					(it.findViewById<TextView>(R.id.tv_title)).text = mContext.getString(R.string.title_exchange_to_vr3)
					(it.findViewById<TextView>(R.id.tv_subTitle)).text = mContext.getString(R.string.title_my_pink_point)
					(it.findViewById<TextView>(R.id.tv_result_title)).text = mContext.getString(R.string.title_exchanged_vr_point)
					(it.findViewById<TextView>(R.id.tv_bottom_desc)).text = mContext.getString(R.string.msg_point_6_desc)
				}
				
				
				
				
				// Must be set before any button press, because changePoint steps by point_weight.
				point_weight = VR_VALUE
				
				// A minus step from 0 goes negative and is clamped back to 0 here. The
				// voting-rights text uses integer division, e.g. 50 points at VR_VALUE 20 gives 2.
				val updateInfo = {
					if(point <= 0) point = 0

					resultString = TextFormats.toVotingRights(point/VR_VALUE, mContext)
					it.findViewById<TextView>(R.id.tv_use_point).text = TextFormats.toComma(point)
					(it.findViewById<TextView>(R.id.tv_result_point)).text = resultString
				}
				
				// Code 10 adds a step and every other code subtracts one. An increase that would
				// pass my_point is dropped, not clamped, e.g. with 25 points owned and a step of
				// 10 the amount stops at 20.
				val changePoint = changePoint@{ msg: Int ->
					
					point = when (msg) {
						10 -> {
							if(point + point_weight > my_point) return@changePoint
							point + point_weight
						}
						else -> point - point_weight
					}
					
					updateInfo()
				}
				
				updateInfo()
				// Built without a Looper argument, so it runs on the thread calling onCreatedView.
				// Each message applies one step and posts the same code again 10 ms later, and
				// this repeats until the touch listener removes it. Returning false also lets the
				// Handler's own handleMessage run.
				mHandler = Handler(Handler.Callback { msg ->
					changePoint(msg.what)
					mHandler?.sendEmptyMessageDelayed(msg.what, 10)
					false
				})
				
				it.findViewById<ImageView>(R.id.btn_plus).setOnTouchListener { _, event->
					when(event.action){
						// The first repeat is delayed 200 ms, so a short tap gets no repeat and
						// only the single step applied on release.
						MotionEvent.ACTION_DOWN -> mHandler?.sendEmptyMessageDelayed(10, 200)
						// Removing pending messages ends the repeat loop, then one more step is
						// applied. A tap therefore changes the amount by exactly one step, and a
						// long press ends with one extra step.
						MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
							mHandler?.removeMessages(10)
							changePoint(10)
						}
					}
					// Consuming the event keeps the later UP or CANCEL coming to this listener.
					true
				}
				
				// Same press-and-hold pattern with code 20, which changePoint treats as a
				// decrease.
				it.findViewById<ImageView>(R.id.btn_minus).setOnTouchListener { _, event->
					when(event.action){
						MotionEvent.ACTION_DOWN -> mHandler?.sendEmptyMessageDelayed(20, 200)
						MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
							mHandler?.removeMessages(20)
							changePoint(20)
						}
					}
					true
				}
				
				
				(it.findViewById<Button>(R.id.btn_ok)).setOnClickListener { _ ->
					if(point < 1) {
						// An amount of 0 is never sent. The toast and the shake of the amount
						// field are the only response.
						ToastUtils.show(mContext, mContext.getString(R.string.error_empty_point), Gravity.CENTER)
						ViewAnimator.makeShake(it.findViewById(R.id.tv_use_point))
						return@setOnClickListener
					}
					
					// true routes the request to the pink-to-VR endpoint, with the dialog type
					// sent as the target.
					exchangePoint(true, PointExchangeParameter(point, type)){ customerData->
						customerData?.let { data->
							
							val msg = if(type == 2) R.string.msg_exchanged_vr1
							else R.string.msg_exchanged_vr3
							
							// resultString still holds the text from the last updateInfo, so the
							// message shows the same converted amount the user saw.
							val templateMsg = String.format(mContext.getString(msg), resultString)
							MessageBox.openSingle(mContext, templateMsg, object : MessageBox.ConfirmListener {
								override fun OnYes() {
									// The returned customer data is written to the store only when
									// the message box's OnYes fires.
									app.set(data)
								}
							})
						}
						
						// Runs both when data is returned and when the request failed (null), so
						// the dialog closes either way once exchangePoint calls back.
						it.cancel()
					}
				}
				
				
				(it.findViewById<Button>(R.id.btn_cancel)).setOnClickListener { _ ->
					it.cancel()
				}
			}
		}
		
		override fun onDestroyedView(dialog: Dialog?, tag: String?) {
		
		}
	}
	
	/**
	 * Exchanges from the point1 balance to the target chosen by targetType. Unlike the pink
	 * dialog, the step size and the conversion are set inside updateInfo, and the amount is
	 * clamped to the balance there.
	 */
	inner class BlueExchangeDialog(private val targetType: Int, private val app: CustomerStore): DialogHelper.DialogListener {
		
		var point: Long = 0
		var point_weight: Long = 0
		var my_point: Long = app.get().point1
		private var mHandler: Handler? = null
		var resultString: String? = null
		var resultMessageString: String? = null
		
		override fun onCreatedView(dialog: Dialog?, tag: String?) {
			dialog?.let {
				
				it.findViewById<TextView>(R.id.tv_my_vr).text = TextFormats.toPoint(my_point)
				(it.findViewById<TextView>(R.id.tv_subTitle)).text = mContext.getString(R.string.title_my_blue_point)
				
				// Only types 1 to 4 set the icon and the texts; any other value leaves the layout
				// as it is.
				when(targetType){
					1->{
						it.findViewById<ImageView>(R.id.iv_icon_2).setImageResource(R.drawable.icon_star_orange_small)
						(it.findViewById<TextView>(R.id.tv_title)).text = mContext.getString(R.string.title_exchange_to_pink)
						(it.findViewById<TextView>(R.id.tv_result_title)).text = mContext.getString(R.string.title_exchanged_pink_point)
						(it.findViewById<TextView>(R.id.tv_bottom_desc)).text = mContext.getString(R.string.msg_point_3_desc)
					}
					2->{
						it.findViewById<ImageView>(R.id.iv_icon_2).setImageResource(R.drawable.icon_heart_small)
						(it.findViewById<TextView>(R.id.tv_title)).text = mContext.getString(R.string.title_exchange_to_vr1)
						(it.findViewById<TextView>(R.id.tv_result_title)).text = mContext.getString(R.string.title_exchanged_vr_point)
						(it.findViewById<TextView>(R.id.tv_bottom_desc)).text = mContext.getString(R.string.msg_point_4_desc)
					}
					3->{
						it.findViewById<ImageView>(R.id.iv_icon_2).setImageResource(R.drawable.icon_orange_light)
						(it.findViewById<TextView>(R.id.tv_title)).text = mContext.getString(R.string.title_exchange_to_vr2)
						(it.findViewById<TextView>(R.id.tv_result_title)).text = mContext.getString(R.string.title_exchanged_vr_point)
						(it.findViewById<TextView>(R.id.tv_bottom_desc)).text = mContext.getString(R.string.msg_point_5_desc)
					}
					4->{
						it.findViewById<ImageView>(R.id.iv_icon_2).setImageResource(R.drawable.icon_star_star_small)
						(it.findViewById<TextView>(R.id.tv_title)).text = mContext.getString(R.string.title_exchange_to_vr3)
						(it.findViewById<TextView>(R.id.tv_result_title)).text = mContext.getString(R.string.title_exchanged_vr_point)
						(it.findViewById<TextView>(R.id.tv_bottom_desc)).text = mContext.getString(R.string.msg_point_7_desc)
					}
				}
				
				
				// Clamps the amount into 0..my_point, then for the target picks the converted
				// text, the step size and the label used in the success message. For a targetType
				// outside 1 to 4, point_weight stays 0 and resultString stays null.
				val updateInfo = { target_type:Int ->
					
					if(point > my_point) point = my_point
					else if(point <= 0) point = 0

					
					(it.findViewById<TextView>(R.id.tv_use_point)).text = TextFormats.toComma(point)
					
					when(target_type){
						// One blue point gives two pink points and the amount moves by 1, e.g. 7
						// points shows 14.
						1 -> {
							resultString = TextFormats.toPoint(point * 2)
							point_weight = 1
							resultMessageString = mContext.getString(R.string.pink_point)
						}
						// Five blue points per voting right, moving in steps of 10, e.g. 30 points
						// shows 6.
						2 -> {
							resultString = TextFormats.toVotingRights(point/5, mContext)
							point_weight = 10
							resultMessageString = mContext.getString(R.string.vr_normal)
						}
						3 -> {
							resultString = TextFormats.toVotingRights(point/5, mContext)
							point_weight = 10
							resultMessageString = mContext.getString(R.string.vr_special)
						}
						4 -> {
							// Ten blue points per star point, e.g. 30 points shows 3.
							resultString = TextFormats.toPoint(point/10)
							point_weight = 10
							resultMessageString = mContext.getString(R.string.star_point)
						}
					}
					
					(it.findViewById<TextView>(R.id.tv_result_point)).text = resultString
				}
				
				
				// Same stepping rule as the pink dialog, but the step comes from what updateInfo
				// last set for targetType.
				val changePoint = changePoint@{ msg: Int ->
					
					point = when (msg) {
						10 -> {
							if(point + point_weight > my_point) return@changePoint
							point + point_weight
						}
						else -> point - point_weight
					}
					
					updateInfo(targetType)
				}
				
				
				
				// This first call sets point_weight; before it runs, the buttons would step by 0.
				updateInfo(targetType)
				mHandler = Handler(Handler.Callback { msg ->
					changePoint(msg.what)
					// Repeats every 1 ms while a button is held, against 10 ms in the pink dialog.
					mHandler?.sendEmptyMessageDelayed(msg.what, 1)
					false
				})
				
				it.findViewById<ImageView>(R.id.btn_plus).setOnTouchListener { _, event->
					when(event.action){
						MotionEvent.ACTION_DOWN -> mHandler?.sendEmptyMessageDelayed(10, 200)
						MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
							mHandler?.removeMessages(10)
							changePoint(10)
						}
					}
					true
				}
				
				it.findViewById<ImageView>(R.id.btn_minus).setOnTouchListener { _, event->
					when(event.action){
						MotionEvent.ACTION_DOWN -> mHandler?.sendEmptyMessageDelayed(20, 200)
						MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
							mHandler?.removeMessages(20)
							changePoint(20)
						}
					}
					true
				}
				
				
				(it.findViewById<Button>(R.id.btn_ok)).setOnClickListener { _ ->
					if(point < 1) {
						ToastUtils.show(mContext, mContext.getString(R.string.error_empty_point), Gravity.CENTER)
						ViewAnimator.makeShake(it.findViewById(R.id.tv_use_point))
						return@setOnClickListener
					}
					
					
					val parameter =  PointExchangeParameter(point, targetType)
					
					// false routes the request to the blue exchange endpoint.
					exchangePoint(false, parameter) { customerData ->
						customerData?.let { data ->
							
							val msg = mContext.getString(R.string.msg_exchanged)
							// The target label is put in front of the msg_exchanged template
							// before formatting, so resultString fills the template's placeholder.
							val templateMsg = String.format("$resultMessageString $msg", resultString)
							
							MessageBox.openSingle(mContext, templateMsg, object : MessageBox.ConfirmListener {
									override fun OnYes() {
										app.set(data)
									}
							})
							
						}
						// Closes the dialog after any callback from exchangePoint, with data or
						// with null.
						it.cancel()
					}
				}
				
				
				(it.findViewById<Button>(R.id.btn_cancel)).setOnClickListener { _ -> it.cancel() }
			}
		}
		
		override fun onDestroyedView(dialog: Dialog?, tag: String?) {
		
		}
	}
	
	
	/**
	 * targetType becomes the pink dialog's type, which decides both the step size and the exchange
	 * target.
	 */
	fun fromPinkToNVR(app: CustomerStore, targetType:Int){
		DialogHelper.showDialog(mContext, R.layout.dialog_exchange_box, "EXCHANGE_BOX_FROM_PINK", PinkExchangeDialog(targetType, app) )
	}
	
	
	fun showBlueExchangeDialog(app: CustomerStore, targetType:Int){
		
		DialogHelper.showDialog(mContext, R.layout.dialog_exchange_box, "EXCHANGE_BOX_FROM_BLUE", BlueExchangeDialog(targetType, app) )
	}
	
	/**
	 * Target 3 first goes through VoteDialogs.isProgress; every other target opens the blue dialog
	 * directly.
	 */
	fun fromBlueToAll(app: CustomerStore, targetType:Int){
		
		if(targetType == 3){
			// the exchange dialog opens only when the progress check passes
			VoteDialogs(mContext).isProgress(1, null) { is_progress->
				if(is_progress) showBlueExchangeDialog(app, targetType)
			}
		}else{
			showBlueExchangeDialog(app, targetType)
		}
	}
	
	
	/**
	 * Shows a loading dialog, enqueues the pink or blue exchange call, and hides the loading
	 * dialog when the response arrives before calling listener. listener gets the data on a
	 * success with a body and null on a failure. It is not called for a success without a body.
	 */
	fun exchangePoint(pinkToVr: Boolean, parameter: PointExchangeParameter, listener: (CustomerData?)-> Unit){
		
		LoadingDialog.show(mContext, 0)
		
		// MainApiProvider.with may yield null, in which case no call is enqueued.
		val call = if(pinkToVr)
			MainApiProvider.with(mContext)?.exchangePinkToVR(parameter)
		else MainApiProvider.with(mContext)?.exchangeBlueToAll(parameter)
		
		call?.enqueue(object : BaseCallback<CustomerData>(mContext, true){
			override fun onResponse(isSuccessful: Boolean, data: CustomerData?, errorBody: String?) {
				
				LoadingDialog.hide(mContext)
				
				if(isSuccessful){
					data?.let{
						listener(it)
					}
				}else{
					listener(null)
				}
				
			}
		})
		
	}
	
}
