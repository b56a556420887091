/*
 * Sends analytics events for one pop unit to BenefitBI, each sent as the tracker's unitId plus the
 * string keys of an EventType and an EventName. A trackEvent call first copies the caller's
 * attributes and adds the session id, if there is one. It then adds the event class UUID and
 * version when the type and name pair appears in eventClassDictionary. Attribute-map building is
 * exposed through the tracker by delegating AttributeMapBuilder to the injected builder, and the
 * tracker holds no state that changes between calls.
 */
package com.zenvitec.buzzad.benefit.pop.bi

import android.content.Context
import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId
import com.zenvitec.buzzad.benefit.pop.pophovercontent.PopHoverContent
import com.zenvitec.buzzad.benefit.pop.preview.domain.model.PopParams
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker

/**
 * Every member of AttributeMapBuilder is forwarded to attributeMapBuilder, so callers can build
 * attribute maps through the tracker itself. unitId is passed as the first argument of every
 * BenefitBI.trackEvent call made here.
 */
class PopEventTracker(
    @PopUnitId private val unitId: String,
    private val attributeMapBuilder: AttributeMapBuilder,
) : AttributeMapBuilder by attributeMapBuilder {

    /**
     * toString returns the lowercase key, and that key is the string sent to BenefitBI, so
     * renaming a constant leaves the sent value alone while editing a key changes it.
     */
    enum class EventType(private val key: String) {
        FEED_CLICK("feed_click"),
        FEED_SHOW("feed_show"),
        SHOW("show"),
        CLICK("click"),
        POP_CLOSE_DRAG("pop_close_drag"),
        POP_CHANGE_TRANSLUCENT("pop_change_translucent"),
        POP_CHANGE_INVISIBLE("pop_change_invisible"),
        POP_SERVICE_NOTI_CLICK("pop_service_noti_click"),
        ENABLE("enable"),
        DISABLE("disable"),
        POTTO_CLICK("potto_click"),
        POTTO_SHOW("potto_show"),
        PEDOMETER_CLICK("pedometer_click"),
        PEDOMETER_ENABLE("pedometer_enable"),
        PEDOMETER_DISABLE("pedometer_disable"),
        PEDOMETER_COMPLETE("pedometer_complete"),
        PEDOMETER_EARN("pedometer_earn"),
        BOTTOMSHEET_SHOW("bottomsheet_show"),
        BOTTOMSHEET_CLICK("bottomsheet_click"),
        DIALOG_SHOW("dialog_show"),
        DIALOG_CLICK("dialog_click"),
        ;

        override fun toString(): String = key
    }

    /**
     * As with EventType, toString yields the key that BenefitBI receives as the event name, and
     * the same enum also forms half of each dictionary key.
     */
    enum class EventName(private val key: String) {
        POP("pop"),
        INAPP_POP("inapp_pop"),
        CLOSE_BUTTON("close_button"),
        NOTIFICATION("notification"),
        POTTO("potto"),
        TUTORIAL("tutorial"),
        DRAW_DIALOG("draw_dialog"),
        WIN_DIALOG("win_dialog"),
        LOSE_DIALOG("lose_dialog"),
        PEDOMETER("pedometer"),
        PEDOMETER_INTRO("pedometer_intro"),
        PEDOMETER_MAIN("pedometer_main"),
        MILESTONE("milestone"),
        REWARD("reward"),
        FEED_TO_POP_OPT_IN("feed_to_pop_opt_in"),
        FEED_TO_POP_OPT_IN_OK("feed_to_pop_opt_in_ok"),
        FEED_TO_POP_OPT_IN_CANCEL("feed_to_pop_opt_in_cancel"),
        OVERLAY_PERMISSION("overlay_permission"),
        OVERLAY_PERMISSION_OK("overlay_permission_ok"),
        OVERLAY_PERMISSION_CANCEL("overlay_permission_cancel"),
        ROULETTE("roulette"),
        POP_WITH_MOTION("pop_with_motion"),
        POP_WITHOUT_MOTION("pop_without_motion"),
        ;

        override fun toString(): String = key
    }

    /**
     * The keys are read through toString when writing into attribute maps; this file writes only
     * the event class id and version keys.
     */
    internal enum class EventAttributeKey(private val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version"),
        ICON("icon"),
        ICON_NAME("icon_name"),
        REWARD("reward"),
        POP_SESSION_ID("pop_session_id"),
        PURPOSE_SCREEN("purpose_screen"),
        PERMISSION_NEEDED("permission_needed");

        override fun toString(): String = key
    }

    /**
     * Holds the unique identifier and version of an event class.
     * @property uuid Unique identifier for the event class.
     * @property version Version of the event class.
     */
    data class EventClassInfo(val uuid: String, val version: Int)

    /**
     * Represents an event class defined by the combination of event type and event name.
     * @property eventType Type of the event (e.g., SHOW, CLICK).
     * @property eventName Name of the event (e.g., POP, CLOSE_BUTTON).
     */
    data class EventClass(val eventType: EventType, val eventName: EventName)

    /**
     * Lookups build a new EventClass each time and rely on data-class equality to find the entry.
     * A pair that is not listed, such as FEED_SHOW with POP, is still sent but carries no class id
     * or version. If a pair were listed twice, mapOf would keep the last value.
     */
    val eventClassDictionary: Map<EventClass, EventClassInfo> = mapOf(
        // UUIDs in this dictionary should be kept in sync with the defined UUIDs for event classes.
        // If a new event class is added or an existing one is removed,
        // make sure to update the corresponding UUID entry accordingly.

        // BuzzPoint
        EventClass(EventType.SHOW, EventName.POP) to EventClassInfo("28fea4f7-c3de-4d5d-a9d8-91a638ae86dd", 1),
        EventClass(EventType.SHOW, EventName.INAPP_POP) to EventClassInfo("a4497866-6b58-4925-a359-b5595abd2383", 1),
        EventClass(EventType.CLICK, EventName.POP) to EventClassInfo("9cc7782e-0bff-4bf4-b18f-78a1794dab93", 1),
        EventClass(EventType.CLICK, EventName.INAPP_POP) to EventClassInfo("04446a83-2319-4710-9b9c-bff867fcbd4d", 1),
        EventClass(EventType.POP_CHANGE_TRANSLUCENT, EventName.POP) to EventClassInfo("baa046fb-fb09-46fa-9344-a7ce46f8efd3", 1),
        EventClass(EventType.POP_CHANGE_INVISIBLE, EventName.POP) to EventClassInfo("62b842b3-01db-42d0-ac09-95e279f4321f", 1),
        EventClass(EventType.ENABLE, EventName.POP) to EventClassInfo("b84f7c2d-3029-4d27-be28-c4ed318ccdb4", 1),
        EventClass(EventType.DISABLE, EventName.POP) to EventClassInfo("607d1c1e-0749-423a-bf92-fe04a0827278", 1),
        EventClass(EventType.SHOW, EventName.POP_WITH_MOTION) to EventClassInfo("5a807789-18f5-4b8b-859e-e45619e71219", 1),
        EventClass(EventType.SHOW, EventName.POP_WITHOUT_MOTION) to EventClassInfo("351ad79f-657a-4290-b900-af80878531fd", 1),
        EventClass(EventType.CLICK, EventName.POP_WITH_MOTION) to EventClassInfo("5e479674-63d1-4106-82ab-29e658d4257b", 1),
        EventClass(EventType.CLICK, EventName.POP_WITHOUT_MOTION) to EventClassInfo("c075d609-27a3-43d2-b7c8-ba47f172b798", 1),
        EventClass(EventType.POP_SERVICE_NOTI_CLICK, EventName.NOTIFICATION) to EventClassInfo("7fc7dafd-e51f-4257-9e39-609e7fe3a8b3", 1),
        // Pedometer
        EventClass(EventType.PEDOMETER_CLICK, EventName.TUTORIAL) to EventClassInfo("bfde766f-ca53-4de1-85b6-9497a26f7672", 1),
        EventClass(EventType.PEDOMETER_ENABLE, EventName.PEDOMETER) to EventClassInfo("05a0a754-6e7b-4967-b549-72ddac1d7361", 1),
        EventClass(EventType.PEDOMETER_DISABLE, EventName.PEDOMETER) to EventClassInfo("26902eb8-8a25-4ff7-ac0c-cc4d5ab2a70b", 1),
        EventClass(EventType.PEDOMETER_COMPLETE, EventName.MILESTONE) to EventClassInfo("19395e53-873a-4d05-99b3-90b591ac4daf", 1),
        EventClass(EventType.PEDOMETER_EARN, EventName.REWARD) to EventClassInfo("684da489-31c8-48d9-a019-700417149b88", 1),
        EventClass(EventType.FEED_SHOW, EventName.PEDOMETER_INTRO) to EventClassInfo("8bb52057-2b3c-4b3f-bd8d-8bf886448410", 1),
        EventClass(EventType.FEED_SHOW, EventName.PEDOMETER_MAIN) to EventClassInfo("88567c87-ea66-448d-b1c2-64f320ecb31f", 1),
        EventClass(EventType.FEED_CLICK, EventName.PEDOMETER) to EventClassInfo("730d80f6-6cbc-4149-8765-e87d69efc59e", 1),
        // Potto
        EventClass(EventType.POTTO_SHOW, EventName.DRAW_DIALOG) to EventClassInfo("8791cfad-f4c1-4d77-a4c5-717ef3d94c1f", 1),
        EventClass(EventType.POTTO_SHOW, EventName.WIN_DIALOG) to EventClassInfo("b2b44463-881b-44d7-b1a1-1268f6a4f339", 1),
        EventClass(EventType.POTTO_SHOW, EventName.LOSE_DIALOG) to EventClassInfo("0410b565-0d36-4303-9b4b-b6294638cea5", 1),
        EventClass(EventType.POTTO_CLICK, EventName.TUTORIAL) to EventClassInfo("724c7cb1-3e2a-4a08-b100-2beef6aad2ce", 1),
        EventClass(EventType.FEED_CLICK, EventName.POTTO) to EventClassInfo("f29183a6-9aa3-4aa9-b2cf-44376fb8e9ea", 1),
        // Roulette
        EventClass(EventType.SHOW, EventName.ROULETTE) to EventClassInfo("106fe2e3-dcd0-4dab-9a12-de8fe8f0fa1c", 1),
        // CloseButton
        EventClass(EventType.FEED_CLICK, EventName.CLOSE_BUTTON) to EventClassInfo("7a3e29b2-6cf5-43ce-bbe3-1eeb5d887c61", 1),
    )

    /**
     * Returns a fresh map holding the given entries plus the class info, or null when that map
     * would be empty. For example, with no attributes and an unlisted pair, it returns null.
     */
    private fun buildEventClassAttributes(eventType: EventType, eventName: EventName, map: Map<String, Any>?): Map<String, Any>? {
        val mutableMap = mutableMapOf<String, Any>()
        // A null map contributes nothing, and the caller's map is copied rather than modified.
        map?.let {
            mutableMap.putAll(it)
        }
        // These writes come after putAll, so a caller-supplied event_class_id or
        // event_class_version is overwritten for listed pairs.
        eventClassDictionary[EventClass(eventType, eventName)]?.let {
            mutableMap[EventAttributeKey.EVENT_CLASS_ID.toString()] = it.uuid
            mutableMap[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = it.version
        }

        // When called from trackEvent, the map is empty only if there were no attributes, no
        // session id and no dictionary entry.
        return if (mutableMap.isNotEmpty()) {
            mutableMap
        } else {
            null
        }
    }

    /**
     * Always returns a new mutable map, so the caller's attributes are never modified, even though
     * the session id may be added.
     */
    private fun withSessionAttributes(
        attributes: Map<String, Any>?,
        sessionId: String?,
    ): MutableMap<String, Any> {
        val merged = attributes?.toMutableMap() ?: HashMap()
        // Null and empty session ids are both skipped. A non-empty id replaces any value already
        // stored under the shared FeedEventTracker session key.
        if (!sessionId.isNullOrEmpty()) {
            merged[FeedEventTracker.EventAttributeKey.SESSION_ID.toString()] = sessionId
        }
        return merged
    }

    @JvmOverloads
    fun trackEvent(
        eventType: EventType,
        eventName: EventName,
        sessionId: String? = null,
    ) {
        // Passing a null attributes map makes this the attribute-less case of the full overload
        // below.
        trackEvent(eventType, eventName, null, sessionId)
    }

    @JvmOverloads
    fun trackEvent(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?,
        sessionId: String? = null,
    ) {
        // The session id is merged before the class info is added, so the class id and version win
        // any key clash. Example: SHOW and POP with sessionId "s1" yields three entries, namely
        // the session id, that pair's UUID and version 1.
        val attr = withSessionAttributes(attributes, sessionId)
        // The string arguments come from the enums' toString, so BenefitBI receives keys such as
        // "show" and "pop", not constant names.
        BenefitBI.trackEvent(unitId, eventType.toString(), eventName.toString(), buildEventClassAttributes(eventType, eventName, attr))
    }
}
