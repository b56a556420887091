package com.briderix.thekking.common.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.TYPE_POINT
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toPoint
import com.briderix.thekking.common.extension.toVotingRights
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.DialogExchangeBoxBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.PointExchangeParameter

/**
 * 포인트 상호작용 클래스
 *
 *
 */
class ExchangeBox(val mContext: _BaseActivity) {


    /**
     * @param isPink 핑크포인트에서 교환하는지(true), 블루포인트에서 교환하는지(false)를 판단
     * @param parameter 파라미터 클래스. 포인트와 교환할 타입의 값을 전송
     * @param listener API 로 전송한 결과값에 대한 리스너
     */
    fun exchangePoint(isPink: Boolean, parameter: PointExchangeParameter, listener: (CustomerData?) -> Unit) {
        CustomLoading.show(mContext, 0)
        // isPink picks the endpoint. API.with may return null, in which case no request is made.
        val call = when {
            isPink ->
                API.with(mContext)?.exchangePinkToVR(parameter)
            else -> API.with(mContext)?.exchangeBlueToAll(parameter)
        }
        call?.enqueue(object : ResponseCallback<CustomerData>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, data: CustomerData?, sMsg: String?) {
                // The loading indicator shown at line 40 is hidden before the result is handled.
                CustomLoading.hide(mContext)
                if (bSuccess) {
                    // On success the listener receives only non-null data. On failure it receives
                    // null.
                    if (data != null) listener(data)

                } else listener(null)
            }
        })
    }

    /**
     * @param type 색깔 포인트를 기준으로 지정한 VR 에 따라서 다른 표시값을 지정 (해당 타입에 따라서 값을 다르게 처리할 수 있다.)
     *
     *
     */
    fun fromPinkToNVR(type: Int) {
        // The tag tells pink dialogs from blue dialogs in CustomDialog callbacks.
        CustomDialog.showDialog(mContext, R.layout.dialog_exchange_box, "EXCHANGE_BOX_FROM_PINK", FromPinkToNvrListener(type, this))

    }

    /**
     * @param targetType 블루 포인트를 기준으로 지정한 값에 따라서 다른 표시값을 지정 (해당 타입에 따라서 값을 다르게 처리할 수 있다.)
     *
     */
    fun fromBlueToAll(targetType: Int) {
        fromBlueToAllOpen(targetType)
    }

    /**
     * @param targetType 블루 포인트를 기준으로 지정한 값에 따라서 다른 표시값을 지정 (해당 타입에 따라서 값을 다르게 처리할 수 있다.)
     *
     *
     */
    private fun fromBlueToAllOpen(targetType: Int) {
        CustomDialog.showDialog(mContext, R.layout.dialog_exchange_box, "EXCHANGE_BOX_FROM_BLUE", FromBlueToAllListener(this, targetType))
    }


    /**
     * 포인트 관련 수치 조작을 할 수 있는 다이얼로그 리스너
     *
     *
     */
    private class FromPinkToNvrListener(private val type: Int,
                                        private val box: ExchangeBox) : CustomDialog.OnCreateDialogListener {


        // 핸들러
        private var mHandler: Handler? = null
        // 사용할 포인트
        private var point = 0.toLong()
        // 단위 포인트 크기
        private var point_weight = 0.toLong()
        // 변환 될 결과 문자열
        private var resultString: String? = null
        // 현재 내가 보유한 핑크포인트
        private val my_point: Long = AppData.get().point2
        // 핑크포인트를 VR로 만들기 위한 수치(단위 VR 당 포인트)
        private var VR_VALUE: Long = 10

        override fun onCreatedView(dlg: Dialog?, tag: String?) {
            dlg?.let { dialog ->
                val type = type
                val box = box
                // Views are bound from the dialog's layout_frame, so they exist only after the
                // dialog view has been created.
                val binding = DialogExchangeBoxBinding.bind(dialog.findViewById(R.id.layout_frame))


                binding.ivIcon1!!.setImageResource(R.drawable.icon_star_orange_small)
                binding.tvMyVr!!.text = my_point.toPoint()
                val msg: String


                when (type) {
                    TYPE_POINT.VOTE_NORMAL -> {
                        // One VR costs 10 pink points for VOTE_NORMAL. updateInfo uses this value
                        // as the step size.
                        VR_VALUE = 10
                        binding.ivIcon2!!.setImageResource(R.drawable.icon_heart_small)
                        msg = box.mContext.getString(R.string.title_exchange_to_vr1)
                        binding.tvTitle!!.text = msg
                        binding.tvSubTitle!!.text = box.mContext.getString(R.string.title_my_pink_point)
                        binding.tvResultTitle!!.text = box.mContext.getString(R.string.title_exchanged_vr_point)
                        binding.tvBottomDesc!!.text = box.mContext.getString(R.string.msg_point_2_desc)
                    }
                    else -> {
                        // Every type other than VOTE_NORMAL costs 20 pink points per VR.
                        VR_VALUE = 20
                        binding.ivIcon2!!.setImageResource(R.drawable.icon_star_star_small)
                        msg = box.mContext.getString(R.string.title_exchange_to_vr3)
                        binding.tvTitle!!.text = msg
                        binding.tvSubTitle!!.text = box.mContext.getString(R.string.title_my_pink_point)
                        binding.tvResultTitle!!.text = box.mContext.getString(R.string.title_exchanged_vr_point)
                        binding.tvBottomDesc!!.text = box.mContext.getString(R.string.msg_point_6_desc)
                    }
                }
                updateInfo(this, box, binding)
                // 메시지 10: 포인트 증가, 20: 포인트 감소 (누르고 있는 동안 반복)
                mHandler = Handler { msg1: Message ->
                    changePoint(this, box, binding, msg1.what)
                    // Re-posting the same message keeps the step repeating every 10 ms while the
                    // button is held. Only removeMessages on ACTION_UP or ACTION_CANCEL stops the
                    // loop.
                    mHandler?.sendEmptyMessageDelayed(msg1.what, 10)
                    false
                }
                binding.btnPlus!!.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The first repeat waits 200 ms. A short tap is released before that
                            // and yields only the single step made on ACTION_UP.
                            mHandler?.sendEmptyMessageDelayed(10, 200)
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            mHandler?.removeMessages(10)
                            // Release always applies one more step. A tap moves one unit, and a
                            // long press moves one unit beyond the repeated steps.
                            changePoint(this, box, binding, 10)
                        }
                    }
                    // Returning true consumes ACTION_DOWN, so this view keeps getting the later
                    // ACTION_UP or ACTION_CANCEL. Without it the repeat would never be removed.
                    true
                }
                binding.btnMinus!!.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mHandler?.sendEmptyMessageDelayed(20, 200)
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            mHandler?.removeMessages(20)
                            changePoint(this, box, binding, 20)
                        }
                    }
                    true
                }
                binding.btnOk!!.setOnClickListener {
                    // Zero cannot be sent. updateInfo never lets point go below 0, so this only
                    // blocks an empty amount.
                    if (point < 1) {
                        CustomToast.show(box.mContext, box.mContext.getString(R.string.error_empty_point), Gravity.CENTER)
                        ViewAction.makeShake(binding.tvUsePoint)
                        return@setOnClickListener
                    }
                    val parameter = PointExchangeParameter(point, type)
                    // true routes the request to the pink-to-VR endpoint.
                    box.exchangePoint(true, parameter) { data: CustomerData? ->
                        onExchangeResult(dialog, type, box, this,
                                data)
                    }

                }
                binding.btnCancel!!.setOnClickListener { dialog.cancel() }
            }
        }

        /**
         * 값 업데이트를 위한 함수
         * @param point  초기 생성시 아무것도 담지 않은 클래스이므로 point를 업데이트하여 값을 변경한다.
         */
        private fun updateInfo(point: FromPinkToNvrListener, box: ExchangeBox, binding: DialogExchangeBoxBinding) {
            // Minus subtracts without a check, so a value below zero is raised back to 0 here.
            if (point.point <= 0) point.point = 0
            // Integer division drops the remainder. For example, 25 points at VR_VALUE 10 show 2
            // VR, and 25 at VR_VALUE 20 show 1.
            point.resultString = (point.point / point.VR_VALUE).toVotingRights(box.mContext)
            binding.tvUsePoint!!.text = point.point.toComma()
            binding.tvResultPoint!!.text = point.resultString
            // The step size follows VR_VALUE, so each press moves exactly one VR's worth of pink
            // points. It stays 0 until the first updateInfo call, which is why the when block must
            // set VR_VALUE before line 139.
            point.point_weight = point.VR_VALUE
        }

        /**
         * 포인트 값을 변경시키기 위한 함수
         * @param flag 10 이면 단위 포인트만큼 더하고, 그 외에는 단위 포인트만큼 뺀다.
         */
        private fun changePoint(point: FromPinkToNvrListener, box: ExchangeBox, binding: DialogExchangeBoxBinding, flag: Int) {
            when (flag) {
                10 -> {
                    // A step that would pass the owned balance is refused and the value stays put.
                    // For example, with my_point 95, a step of 10 and point 90, 100 > 95, so point
                    // stays 90.
                    if (point.point + point.point_weight > point.my_point) return
                    point.point = point.point + point.point_weight
                }
                else -> point.point = point.point - point.point_weight
            }
            updateInfo(point, box, binding)
        }

        /**
         * API 에서 처리된 교환 결과를 받아, 성공 시 결과 메시지를 띄우고 다이얼로그를 닫는다.
         * @param dialog 현재 열려진 다이얼로그를 닫기 위한 다이얼로그 클래스
         * @param flag 오픈한 다이얼로그의 타입(VR 종류에 따라 다른 메시지를 표시하기 위해 사용된다.)
         * @param point 초기 생성시 아무것도 담지 않은 클래스이므로 point를 업데이트하여 값을 변경한다.
         * @param data 교환 후 변경 될 포인트 값 및 유저 정보
         */
        private fun onExchangeResult(dialog: Dialog, flag: Int, box: ExchangeBox, point: FromPinkToNvrListener, data: CustomerData?) {
            if (data != null) {
                // The result message is picked from the dialog type, and the already formatted
                // resultString is put into it.
                val msg: Int = when (flag) {
                    TYPE_POINT.VOTE_SPECIAL -> R.string.msg_exchanged_vr2
                    TYPE_POINT.VOTE_STAR -> R.string.msg_exchanged_vr3
                    else -> R.string.msg_exchanged_vr1
                }

                // 어떠한 버전으로 교환이 진행되었는지 알 수 있다.
                val s = box.mContext.getString(msg)
                // 결과값을 메시지에 넣는다.
                val text = java.lang.String.format(s, point.resultString
                )

                // 알림 메시지 박스를 띄운다.
                MsgBox.openSingle(box.mContext, text, object : MsgBox.OnYesClickListener {
                    override fun OnYes() {
                        // 기존 유저 정보와 포인트를 변경한다.
                        AppData.set(data)
                    }
                })
            }

            // The dialog closes whether the exchange returned data or null.
            dialog.cancel()
        }

        override fun onDestroyedView(dlg: Dialog?, tag: String?) {}
    }

    /**
     * 블루포인트를 기준으로 다른 포인트로 교환하는 것을 처리하는 다이얼로그 리스너
     *
     *
     */
    private class FromBlueToAllListener(private val box: ExchangeBox,
                                        private val targetType: Int) : CustomDialog.OnCreateDialogListener {

        // 핸들러
        private var mHandler: Handler? = null
        // 사용할 포인트
        private var point = 0.toLong()
        // 단위 포인트 크기
        private var point_weight = 0.toLong()

        private var resultString: String? = null
        private var resultMessageString: String? = null
        /**
         * The balance is read once when the listener is built. It does not follow AppData changes
         * made while the dialog is open.
         */
        private val my_point: Long = AppData.get().point1

        override fun onCreatedView(dlg: Dialog?, tag: String?) {
            dlg?.let { dialog ->
                val box = box
                val targetType = targetType
                val binding = DialogExchangeBoxBinding.bind(dialog.findViewById(R.id.layout_frame))

                // The owned blue balance is shown. my_point is the upper bound for plus and for
                // updateInfo.
                binding.tvMyVr!!.text = my_point.toPoint()
                binding.tvSubTitle!!.text = box.mContext.getString(R.string.title_my_blue_point)
                var msg: String
                when (targetType) {
                    TYPE_POINT.VOTE_NORMAL -> {

                        binding.ivIcon2!!.setImageResource(R.drawable.icon_heart_small)
                        msg = box.mContext.getString(R.string.title_exchange_to_vr1)
                        binding.tvTitle!!.text = msg
                        binding.tvResultTitle!!.text = box.mContext.getString(R.string.title_exchanged_vr_point)
                        binding.tvBottomDesc!!.text = box.mContext.getString(R.string.msg_point_4_desc)
                    }
                    TYPE_POINT.VOTE_SPECIAL -> {
                        binding.ivIcon2!!.setImageResource(R.drawable.icon_orange_light)
                        msg = box.mContext.getString(R.string.title_exchange_to_vr2)
                        binding.tvTitle!!.text = msg
                        binding.tvResultTitle!!.text = box.mContext.getString(R.string.title_exchanged_vr_point)
                        binding.tvBottomDesc!!.text = box.mContext.getString(R.string.msg_point_5_desc)
                    }
                    TYPE_POINT.VOTE_STAR -> {
                        binding.ivIcon2!!.setImageResource(R.drawable.icon_star_star_small)
                        msg = box.mContext.getString(R.string.title_exchange_to_vr3)
                        binding.tvTitle!!.text = msg
                        binding.tvResultTitle!!.text = box.mContext.getString(R.string.title_exchanged_vr_point)
                        binding.tvBottomDesc!!.text = box.mContext.getString(R.string.msg_point_7_desc)
                    }
                    TYPE_POINT.PINK -> {
                        binding.ivIcon2!!.setImageResource(R.drawable.icon_star_orange_small)
                        msg = box.mContext.getString(R.string.title_exchange_to_pink)
                        binding.tvTitle!!.text = msg
                        binding.tvResultTitle!!.text = box.mContext.getString(R.string.title_exchanged_pink_point)
                        binding.tvBottomDesc!!.text = box.mContext.getString(R.string.msg_point_3_desc)
                    }
                }
                // This first call sets point_weight for the chosen targetType. For a targetType
                // outside 1..4, the weight stays 0, so plus and minus never change point and OK
                // only shows the empty-point toast.
                updateInfo(this, binding, box, targetType)
                // 메시지 10: 포인트 증가, 20: 포인트 감소 (누르고 있는 동안 반복)
                mHandler = Handler { msg12: Message ->
                    changePoint(this, targetType, binding, box, msg12.what)
                    // Blue repeats are re-posted every 1 ms, compared with 10 ms in the pink
                    // dialog.
                    mHandler?.sendEmptyMessageDelayed(msg12.what, 1)
                    false
                }
                binding.btnPlus!!.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mHandler?.sendEmptyMessageDelayed(10, 200)
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            mHandler?.removeMessages(10)
                            changePoint(this, targetType, binding, box, 10)
                        }
                    }
                    true
                }
                binding.btnMinus!!.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mHandler?.sendEmptyMessageDelayed(20, 200)
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            mHandler?.removeMessages(20)
                            changePoint(this, targetType, binding, box, 20)
                        }
                    }
                    true
                }
                binding.btnOk!!.setOnClickListener {
                    if (point < 1) {
                        CustomToast.show(box.mContext, box.mContext.getString(R.string.error_empty_point), Gravity.CENTER)
                        ViewAction.makeShake(binding.tvUsePoint)
                        return@setOnClickListener
                    }
                    val parameter = PointExchangeParameter(point, targetType)
                    // false routes the request to the blue endpoint, with targetType carried in
                    // the parameter.
                    box.exchangePoint(false, parameter) { data: CustomerData? -> onExchangeResult(dialog, this, box, data) }

                }
                binding.btnCancel!!.setOnClickListener { dialog.cancel() }
            }
        }

        /**
         * 값 업데이트를 위한 함수
         * @param point  초기 생성시 아무것도 담지 않은 클래스이므로 point를 업데이트하여 값을 변경한다.
         * @param targetType 블루 포인트를 기준으로 지정한 값에 따라서 다른 표시값을 지정 (해당 타입에 따라서 값을 다르게 처리할 수 있다.)
         */
        private fun updateInfo(point: FromBlueToAllListener, binding: DialogExchangeBoxBinding, box: ExchangeBox, targetType: Int) {
            // Here the value is held between 0 and my_point. Only one bound can apply on each
            // call.
            if (point.point > point.my_point) point.point = point.my_point
            else if (point.point <= 0) point.point = 0

            binding.tvUsePoint!!.text = point.point.toComma()
            // 블루 포인트를 기준으로 지정한 값에 따라서 다른 표시값을 지정 (해당 타입에 따라서 값을 다르게 처리할 수 있다.)
            when (targetType) {
                TYPE_POINT.PINK -> {
                    // 1 blue gives 2 pink; for example, 10 blue shows 20. The step is 1, so any
                    // amount up to the balance can be reached.
                    point.resultString = (point.point * 2).toPoint()
                    point.point_weight = 1
                    point.resultMessageString = box.mContext.getString(R.string.pink_point)
                }
                TYPE_POINT.VOTE_NORMAL -> {
                    // The division is done in float and then truncated. For example, 25 blue gives
                    // 10 VR, and 24 gives 9.
                    point.resultString = ((point.point).toFloat() / 2.5f).toLong().toVotingRights(box.mContext)
                    point.point_weight = 10
                    point.resultMessageString = box.mContext.getString(R.string.vr_normal)
                }
                TYPE_POINT.VOTE_SPECIAL -> {
                    // Integer halving: 25 blue gives 12 VR.
                    point.resultString = (point.point / 2).toVotingRights(box.mContext)
                    point.point_weight = 10
                    point.resultMessageString = box.mContext.getString(R.string.vr_special)
                }
                TYPE_POINT.VOTE_STAR -> {
                    // Integer division by 10: 25 blue gives 2.
                    point.resultString = (point.point / 10).toPoint()
                    point.point_weight = 10
                    point.resultMessageString = box.mContext.getString(R.string.star_point)
                }
            }


            binding.tvResultPoint!!.text = point.resultString
        }

        /**
         * 포인트 값을 변경시키기 위한 함수
         * @param flag 10 이면 단위 포인트만큼 더하고, 그 외에는 단위 포인트만큼 뺀다.
         */
        private fun changePoint(point: FromBlueToAllListener, targetType: Int, binding: DialogExchangeBoxBinding, box: ExchangeBox, flag: Int) {
            when (flag) {
                10 -> {
                    if (point.point + point.point_weight > point.my_point) return
                    point.point = point.point + point.point_weight
                }
                else -> point.point = point.point - point.point_weight
            }
            updateInfo(point, binding, box, targetType)
        }

        /**
         * API 에서 처리된 교환 결과를 받아, 성공 시 결과 메시지를 띄우고 다이얼로그를 닫는다.
         * @param dialog 현재 열려진 다이얼로그를 닫기 위한 다이얼로그 클래스
         * @param point 초기 생성시 아무것도 담지 않은 클래스이므로 point를 업데이트하여 값을 변경한다.
         * @param data 교환 후 변경 될 포인트 값 및 유저 정보
         */
        private fun onExchangeResult(dialog: Dialog, point: FromBlueToAllListener, box: ExchangeBox, data: CustomerData?) {
            if (data != null) {
                // 어떠한 버전으로 교환이 진행되었는지 알 수 있다.
                val s = point.resultMessageString + " " + box.mContext.getString(R.string.msg_exchanged)
                // 결과값을 메시지에 넣는다.
                val text = java.lang.String.format(s, point.resultString)


                // 알림 메시지 박스를 띄운다.
                MsgBox.openSingle(box.mContext, text, object : MsgBox.OnYesClickListener {
                    override fun OnYes() {
                        // 기존 유저 정보와 포인트를 변경한다.
                        AppData.set(data)
                    }
                })

            }
            // The dialog closes whether the exchange returned data or null. Stored user data
            // changes only on confirmation at line 423.
            dialog.cancel()
        }

        override fun onDestroyedView(dlg: Dialog?, tag: String?) {}
    }


}
