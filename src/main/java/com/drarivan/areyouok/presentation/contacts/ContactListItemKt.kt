/*
 * Renders one Contact as a card holding a row. The row has an optional delete button, a type icon,
 * the contact value with a warning for unverified phones, and either a drag menu icon or a type
 * label at the end. ContactListItem first folds the defaults mask and the changed flags into
 * dirty. It skips the body when every parameter reports unchanged; otherwise it resolves the
 * defaults, reads the three dialog colors and builds the nested content lambdas. The menu icon is
 * built once and cached in the static n0.l_2.a. At the end it registers a lambda that calls
 * ContactListItem again with the resolved arguments.
 */
@file:JvmName("ContactListItemKt")

package com.drarivan.areyouok.presentation.contacts

import a1.k
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.presentation.common.getDialogCardBackgroundColor
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import e1.p_2
import e1.s_2
import i7.z_2
import l1.y_2
import n0.a0_2
import app.ui.lambda.e2_2
import app.ui.lambda.v0_2
import app.ui.lambda.v1_2
import s0.d0_2
import s0.q_2
import s0.s2_2
import s0.x_2
import ta.b0_2
import w7.n_2
import z.j_2
import z.k1_2
import z.n1_2

/** 联系人列表项组件，支持显示、编辑和删除功能 */
fun ContactListItem(
    contact: Contact,
    isEditMode: Boolean,
    onDelete: w7.a_2?,
    onClick: w7.a_2?,
    modifier: s_2?,
    composer: q_2?,
    changed: Int,
    defaults: Int
) {
    // dirty starts as the caller's changed flags and gains two bits per parameter: contact uses
    // bits 1–2, isEditMode bits 4–5, onDelete bits 7–8, onClick bits 10–11 and modifier bits
    // 13–14.
    var dirty = changed
    // These locals hold the values after defaults are applied, and the restart lambda at the end
    // passes them on instead of the original parameters.
    var editMode = isEditMode
    var deleteAction = onDelete
    var clickAction = onClick
    var itemModifier = modifier
    val composerImpl = composer as s0.s_2
    composerImpl.e0(482758738)
    // 结合默认参数掩码与变更标记，计算各参数是否需要重组
    if ((defaults and 1) != 0) {
        // A defaulted contact is marked with 6 without asking the composer. Otherwise, when the
        // caller left bits 1–2 at zero, f(contact) picks 4 on true and 2 on false; the other
        // parameters follow the same pattern with their own bit pairs.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(contact)) 4 else 2) or changed
    }
    val editModeDefault = defaults and 2
    if (editModeDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.g(isEditMode)) 32 else 16
    }
    val onDeleteDefault = defaults and 4
    if (onDeleteDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.h(onDelete)) 256 else 128
    }
    val onClickDefault = defaults and 8
    if (onClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.h(onClick)) 2048 else 1024
    }
    val modifierDefault = defaults and 0x10
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.f(modifier)) 16384 else 8192
    }
    // 9362 is 2+16+128+1024+8192, the value dirty reaches when every f/g/h call returned false.
    // Any true answer breaks the match, for example 4 for contact, which leaves bit 1 clear, and
    // then the body runs. A defaulted parameter sets both bits of its pair, which still passes the
    // mask. Because dirty keeps the caller's bit 0, a changed value with bit 0 set always fails
    // the match.
    if ((dirty and 0x2493) == 9362 && composerImpl.C()) {
        composerImpl.W()
    } else {
        // Defaults resolve to edit mode off, no delete or click action, and the empty e1.p_2.a
        // modifier.
        if (editModeDefault != 0) {
            editMode = false
        }
        if (onDeleteDefault != 0) {
            deleteAction = null
        }
        if (onClickDefault != 0) {
            clickAction = null
        }
        val emptyModifier = p_2.a
        if (modifierDefault != 0) {
            itemModifier = emptyModifier
        }
        val composerMarker = x_2.a
        // The three colors are read here, outside the card content lambda, and that lambda
        // captures them.
        val cardBackgroundColor = getDialogCardBackgroundColor(false, composerImpl, 0, 1)
        val textPrimaryColor = getDialogTextPrimaryColor(false, composerImpl, 0, 1)
        val textSecondaryColor = getDialogTextSecondaryColor(false, composerImpl, 0, 1)
        // The card fills the width (1.0f). It only gets the clickable modifier built from
        // clickAction when that action is non-null; with a null action the plain empty modifier is
        // chained instead.
        val cardModifier = c_2.c(itemModifier, 1.0f)
            .e(if (clickAction != null) androidx.compose.foundation.c_2.c(emptyModifier, false, null, clickAction, 7) else emptyModifier)
        val dpUnit = b3.h_2.f
        // The card uses shape e0.f_2.a(12f) and the dialog card background color. Its content is a
        // k.d lambda with a fixed key that reads contact and the resolved edit mode and delete
        // action from this call.
        v1_2.a(cardModifier, e0.f_2.a(12f), cardBackgroundColor, 0.0f, 0.0f, null,
            k.d(-1102677545, object : n_2 {
                override fun invoke(p1: Any?, p2: Any?): Any? {
                    invoke(p1 as q_2, (p2 as Number).toInt())
                    return z_2.a
                }

                fun invoke(cardComposer: q_2, cardChanged: Int) {
                    if ((cardChanged and 3) == 2) {
                        val skipComposer = cardComposer as s0.s_2
                        if (skipComposer.C()) {
                            skipComposer.W()
                            return
                        }
                    }
                    val cardMarker = x_2.a
                    val rootModifier = p_2.a
                    val fillWidth = c_2.c(rootModifier, 1.0f)
                    val mediumSize = 16f
                    val cardDpUnit = b3.h_2.f
                    val spacing = 12f
                    val rowModifier = b_2.h(fillWidth, mediumSize, spacing)
                    val verticalAlignment: e1.i_2.b_2 = e1.d_2.l
                    val editing = editMode
                    val deleteHandler = deleteAction
                    val arrangement = j_2.a
                    // The row's measure policy, key hash, local map and materialized modifier are
                    // all computed before the node is started, because the setter calls after it
                    // apply them to that node.
                    val rowMeasurePolicy = k1_2.a(arrangement, verticalAlignment, cardComposer, 48)
                    val compositeKeyHash = d0_2.h(cardComposer)
                    val cardComposerImpl = cardComposer as s0.s_2
                    val applier = cardComposerImpl.a
                    val localMap = cardComposerImpl.l()
                    val materializedModifier = w1.f_2.C(rowModifier, cardComposer)
                    val nodeFactory = e2.j_2.b
                    // A null applier runs d0_2.j() and then throws NullPointerException before any
                    // node is started.
                    if (applier == null) {
                        d0_2.j()
                        throw NullPointerException()
                    }
                    cardComposerImpl.g0()
                    // When S is true a new node is created from nodeFactory; otherwise q0() is
                    // called. The inner node below repeats this pattern.
                    if (cardComposerImpl.S) {
                        cardComposerImpl.k(nodeFactory)
                    } else {
                        cardComposerImpl.q0()
                    }
                    val setMeasurePolicy = e2.j_2.e
                    d0_2.n(rowMeasurePolicy, cardComposer, setMeasurePolicy)
                    val setResolvedLocals = e2.j_2.d
                    d0_2.n(localMap, cardComposer, setResolvedLocals)
                    val setCompositeKeyHash = e2.j_2.f
                    // The key hash is written only when S is true or O() differs from the computed
                    // hash.
                    if (cardComposerImpl.S || cardComposerImpl.O() != compositeKeyHash) {
                        aa.b_2.u(compositeKeyHash, cardComposerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = e2.j_2.c
                    d0_2.n(materializedModifier, cardComposer, setModifier)
                    // Every c0 call in this lambda is closed by r(false) on each branch, and every
                    // g0 call by r(true), so adding or removing a branch must keep these pairs
                    // balanced.
                    cardComposerImpl.c0(-672644494)
                    // The delete button appears only in edit mode and only when a delete handler
                    // exists. It is 24f wide, shows the delete-icon singleton, and is followed by
                    // a 12f element.
                    if (editing && deleteHandler != null) {
                        v1_2.b(deleteHandler, c_2.i(rootModifier, 24f), false, e0.f_2.a, g7.a_2.c, 0L, 0.0f, null,
                            null, `ComposableSingletons$ContactListItemKt`.lambda_1, cardComposer, 48, 996)
                        z.c_2.b(c_2.l(rootModifier, spacing), cardComposer)
                    }
                    cardComposerImpl.r(false)
                    // A 32f box with color g7.a_2.a holds the contact's type icon.
                    v1_2.a(c_2.i(rootModifier, 32f), e0.f_2.a, g7.a_2.a, 0.0f, 0.0f, null,
                        k.d(592318230, object : n_2 {
                            override fun invoke(p1: Any?, p2: Any?): Any? {
                                invoke(p1 as q_2, (p2 as Number).toInt())
                                return z_2.a
                            }

                            fun invoke(iconComposer: q_2, iconChanged: Int) {
                                if ((iconChanged and 3) == 2) {
                                    val iconComposerImpl = iconComposer as s0.s_2
                                    if (iconComposerImpl.C()) {
                                        iconComposerImpl.W()
                                        return
                                    }
                                }
                                val iconMarker = x_2.a
                                // EMAIL and PHONE get their own icons, and every other ContactType
                                // falls back to n0.o_2. The enum name serves as the content
                                // description, so a PHONE contact is labelled "PHONE".
                                val typeIcon = when (contact.type) {
                                    ContactType.EMAIL -> n0.f_2.a()
                                    ContactType.PHONE -> n0.p_2.a()
                                    else -> n0.o_2.a()
                                }
                                val typeName = contact.type.name
                                val tint = y_2.d
                                val fill: FillElement = c_2.c
                                val iconDpUnit = b3.h_2.f
                                v0_2.b(typeIcon, typeName, b_2.g(fill, 6f), tint, iconComposer, 3456, 0)
                            }
                        }, cardComposer), cardComposer, 12582918, 120)
                    z.c_2.b(c_2.l(rootModifier, spacing), cardComposer)
                    // The inner node takes n1_2.a() as its modifier and reuses the row's
                    // arrangement and alignment. It holds the contact value and, when the
                    // condition below holds, the warning icon.
                    val columnModifier = n1_2.a()
                    val innerMeasurePolicy = k1_2.a(arrangement, verticalAlignment, cardComposer, 48)
                    val innerKeyHash = d0_2.h(cardComposer)
                    val innerLocalMap = cardComposerImpl.l()
                    val innerModifier = w1.f_2.C(columnModifier, cardComposer)
                    cardComposerImpl.g0()
                    if (cardComposerImpl.S) {
                        cardComposerImpl.k(nodeFactory)
                    } else {
                        cardComposerImpl.q0()
                    }
                    d0_2.n(innerMeasurePolicy, cardComposer, setMeasurePolicy)
                    d0_2.n(innerLocalMap, cardComposer, setResolvedLocals)
                    if (cardComposerImpl.S || cardComposerImpl.O() != innerKeyHash) {
                        aa.b_2.u(innerKeyHash, cardComposerImpl, innerKeyHash, setCompositeKeyHash)
                    }
                    d0_2.n(innerModifier, cardComposer, setModifier)
                    e2_2.b(contact.value, null, textPrimaryColor, b0_2.x(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, cardComposer, 3072, 0,
                        131058)
                    cardComposerImpl.c0(-1929330203)
                    // The warning shows only for PHONE contacts whose isVerified is false, so an
                    // unverified EMAIL shows nothing. When shown, the icon is 16f and comes after
                    // an 8f element.
                    if (contact.type == ContactType.PHONE && !contact.isVerified) {
                        z.c_2.b(c_2.l(rootModifier, 8f), cardComposer)
                        val warningIcon = a0_2.a()
                        val unverifiedText = k1.h_2.g0(cardComposer, R.string.unverified)
                        val warningColor = g7.a_2.b
                        v0_2.b(warningIcon, unverifiedText, c_2.i(rootModifier, mediumSize), warningColor, cardComposer, 384, 0)
                    }
                    cardComposerImpl.r(false)
                    // This r(true) closes the inner node; the r(true) after the trailing branch
                    // closes the row.
                    cardComposerImpl.r(true)
                    if (editing) {
                        cardComposerImpl.c0(625233039)
                        // 菜单图标首次使用时构建并缓存
                        var menuIcon = n0.l_2.a
                        if (menuIcon == null) {
                            // The builder is named "Filled.Menu" and given four 24.0f dimensions.
                            // The path adds three closed subpaths, filled with y_2.c and using
                            // l1.r1_2.c.
                            val builder = r1.d_2.a_2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null)
                            val fillType = r1.q_2.a
                            val black = y_2.c
                            val fillBrush = l1.n1_2(black, null)
                            val strokeJoin = l1.r1_2.c
                            val pathBuilder = r1.e_2()
                            pathBuilder.h(3.0f, 18.0f)
                            pathBuilder.e(18.0f)
                            pathBuilder.k(-2.0f)
                            pathBuilder.f(3.0f, 16.0f)
                            pathBuilder.k(2.0f)
                            pathBuilder.a()
                            pathBuilder.h(3.0f, 13.0f)
                            pathBuilder.e(18.0f)
                            pathBuilder.k(-2.0f)
                            pathBuilder.f(3.0f, 11.0f)
                            pathBuilder.k(2.0f)
                            pathBuilder.a()
                            pathBuilder.h(3.0f, 6.0f)
                            pathBuilder.k(2.0f)
                            pathBuilder.e(18.0f)
                            pathBuilder.f(21.0f, 6.0f)
                            pathBuilder.f(3.0f, 6.0f)
                            pathBuilder.a()
                            r1.d_2.a_2.a(builder, pathBuilder.a, fillBrush, strokeJoin)
                            menuIcon = builder.b()
                            // Storing the icon in the static n0.l_2.a shares it across every item
                            // and later call, so the path is built only on the first edit-mode
                            // composition.
                            n0.l_2.a = menuIcon
                        }
                        // In edit mode the trailing 20f icon is labelled with the drag string and
                        // tinted with the secondary text color.
                        v0_2.b(menuIcon, k1.h_2.g0(cardComposer, R.string.drag), c_2.i(rootModifier, 20f), textSecondaryColor, cardComposer, 384, 0)
                        cardComposerImpl.r(false)
                    } else {
                        cardComposerImpl.c0(625560089)
                        val typeLabel: String
                        // Outside edit mode the trailing label is a string resource for EMAIL and
                        // PHONE, while any other type shows its raw enum name. In that fallback
                        // the c0/r(false) pair is closed before typeLabel is assigned.
                        when (contact.type) {
                            ContactType.EMAIL -> {
                                cardComposerImpl.c0(-672553025)
                                typeLabel = k1.h_2.g0(cardComposer, R.string.contact_type_email)
                                cardComposerImpl.r(false)
                            }
                            ContactType.PHONE -> {
                                cardComposerImpl.c0(-672550177)
                                typeLabel = k1.h_2.g0(cardComposer, R.string.contact_type_phone)
                                cardComposerImpl.r(false)
                            }
                            else -> {
                                cardComposerImpl.c0(-672547368)
                                cardComposerImpl.r(false)
                                typeLabel = contact.type.name
                            }
                        }
                        e2_2.b(typeLabel, null, textSecondaryColor, b0_2.x(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, cardComposer, 3072, 0, 131058)
                        cardComposerImpl.r(false)
                    }
                    cardComposerImpl.r(true)
                }
            }, composerImpl), composerImpl, 12582912, 120)
    }
    // If t() returns null, no restart lambda is registered.
    val endScope: s2_2? = composerImpl.t()
    if (endScope != null) {
        endScope.d = object : n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                // The restart passes the resolved editMode, deleteAction, clickAction and
                // itemModifier together with the original defaults mask, and runs changed with bit
                // 0 set through d0_2.q.
                ContactListItem(contact, editMode, deleteAction, clickAction, itemModifier, p1 as q_2, d0_2.q(changed or 1), defaults)
                return z_2.a
            }
        }
    }
}
