/*
 * Builds two layouts by driving the Composer directly: InputDialog, a column with a title, an
 * input row and two button boxes, and MessageDialog, a column with an optional title, an optional
 * message and a row holding an optional cancel box and a confirm box. Each function first folds
 * its parameters into a dirty bit set of three-bit slots, then either skips the whole body or
 * resolves defaulted parameters and opens groups and nodes in a fixed order, closing them in exact
 * reverse order. Defaulted handlers become the no-op objects EmptyStringHandler,
 * EmptyCancelAction, EmptyConfirmAction and EmptyDismissAction. InputDialog keeps the typed text
 * in a remembered MutableState that getInputText and setInputText read and write, and its confirm
 * click reads that state when clicked. Both dialogs register a restart lambda that calls them
 * again with the same title, message and defaults.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Applier
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState
import a2.d3_2
import androidx.compose.runtime.Composer
import a2.r4_2
import a2.s2_2
import a2.y3_2

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.tooling.preview.Preview

import d1.q1_2
import d1.s1_2
import d1.y1_2

import androidx.compose.ui.text.style.TextAlign

import l4.h_2

import m1.o_2

import androidx.compose.foundation.text.KeyboardOptions

import androidx.compose.material.TextFieldDefaults
import q1.n5_2

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.graphics.Color
import w2.v1_2

import y0.i_2

/**
 * Dialog with a title, a text input followed by [message], and cancel/confirm buttons.
 * [defaults] marks parameters left at their default values, [changed] carries the caller's change flags.
 */
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun InputDialog(
    title: String,
    message: String,
    keyboardOptions: KeyboardOptions?,
    confirmText: String?,
    cancelText: String?,
    onConfirm: ((String) -> Unit)?,
    onCancel: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    // dirty starts as the caller's flags and gains one three-bit slot per parameter: title at bits
    // 1-3 (0xe), message at 4-6 (0x70), keyboardOptions at 7-9 (0x380), confirmText at 10-12,
    // cancelText at 13-15, onConfirm at 16-18 and onCancel at 19-21. Later calls shift a slot down
    // to bits 1-3 to forward it.
    var dirty = changed
    // The key must be the same on every composition of this function; the endRestartGroup() after
    // the body or the skip closes this group, so everything between must leave groups and nodes
    // balanced.
    val composer2 = composer!!.startRestartGroup(-21270579)
    // A defaulted parameter gets slot value 0b110, for example 6 for title and 0x30 (6 shl 3) for
    // message. Otherwise, if the caller's slot is zero, changed(...) picks 4 or 2. A nonzero caller slot
    // is kept as passed.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer2.changed(title)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.changed(message)) 32 else 16)
    }
    // The default bit is kept in a local because the default value is applied only after the skip
    // test, not here.
    val keyboardOptionsDefault = defaults and 4
    var options = keyboardOptions
    if (keyboardOptionsDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer2.changed(keyboardOptions)) 256 else 128)
    }
    val confirmTextDefault = defaults and 8
    var confirmLabel = confirmText
    if (confirmTextDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer2.changed(confirmText)) 2048 else 1024)
    }
    val cancelTextDefault = defaults and 0x10
    var cancelLabel = cancelText
    if (cancelTextDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer2.changed(cancelText)) 16384 else 8192)
    }
    val onConfirmDefault = defaults and 0x20
    var confirmAction = onConfirm
    if (onConfirmDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        // Lambdas go through changedInstance instead of changed; a changed instance sets the slot
        // to 0b10 (131072), otherwise 0b01 (65536).
        dirty = dirty or (if (composer2.changedInstance(onConfirm)) 131072 else 65536)
    }
    val onCancelDefault = defaults and 0x40
    var cancelAction = onCancel
    if (onCancelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composer2.changedInstance(onCancel)) 1048576 else 524288)
    }
    // 0x2db6db keeps bit 0 and the low two bits of each slot. 599186 (0x92492) means every one of
    // the seven slots holds 0b01 and bit 0 is clear. Only then, and only while skipping holds, is the
    // body replaced by skipToGroupEnd().
    if ((dirty and 0x2db6db) == 599186 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        // Defaults are resolved only when the body runs. On the skipToGroupEnd() path, options, labels and
        // actions stay as passed.
        if (keyboardOptionsDefault != 0) {
            // When bit 4 of defaults is set, KeyboardOptions.Default replaces the argument even if
            // a non-null keyboardOptions was passed.
            options = KeyboardOptions.Default
        }
        if (confirmTextDefault != 0) {
            // Only bit 8 of defaults decides this, so a non-null confirmText is also replaced when
            // that bit is set; the cancel label below follows bit 0x10 the same way.
            confirmLabel = "确认"
        }
        if (cancelTextDefault != 0) {
            cancelLabel = "取消"
        }
        // The resolved handler goes into a new val rather than confirmAction; confirmAction
        // receives it only after the layout is built, so the restart lambda carries the resolved
        // value.
        val resolvedConfirm: ((String) -> Unit)? = if (onConfirmDefault != 0) EmptyStringHandler else confirmAction
        if (onCancelDefault != 0) {
            cancelAction = EmptyCancelAction
        }
        // This trace section opens only when isTraceInProgress() holds, and the matching traceEventEnd() after the
        // layout closes it.
        if (isTraceInProgress()) {
            traceEventStart(-21270579, dirty, -1, "com.velnono.base.compose.InputDialog (Dialogs.kt:126)")
        }
        // Text state kept across recompositions
        composer2.startReplaceableGroup(-492369756)
        var rememberedState = composer2.rememberedValue()
        val composerCompanion = Composer.Companion
        if (rememberedState == composerCompanion.Empty) {
            rememberedState = y3_2.l("", null, 2, null)
            composer2.updateRememberedValue(rememberedState)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val inputState = rememberedState as MutableState<String>
        val modifierCompanion = Modifier
        val colorCompanion = Color.b
        val backgroundColor = colorCompanion.w()
        val cornerRadius = 4f
        // columnModifier combines backgroundColor with a shape built from cornerRadius; the same
        // cornerRadius later shapes the clips of both button boxes.
        val columnModifier = n_2.h(androidx.compose.foundation.c_2.c(modifierCompanion, backgroundColor, o_2.h(h_2.g(cornerRadius))), 0.0f, 1, null)
        val alignmentCompanion = Alignment.Companion
        val horizontalAlignment = alignmentCompanion.CenterHorizontally
        // Column: title, input row and button row
        composer2.startReplaceableGroup(-483455358)
        val arrangement = Arrangement
        val columnMeasurePolicy = f_2.b(arrangement.Top, horizontalAlignment, composer2, 48)
        composer2.startReplaceableGroup(-1323940314)
        // columnHash is compared with the value stored in the node below so that it is written
        // only when it differs.
        val columnHash = a2.l_2.j(composer2, 0)
        val columnLocals = composer2.currentCompositionLocalMap
        val nodeCompanion = n3.h_2.F5
        val columnFactory = nodeCompanion.a()
        val columnContent = l3.c0_2.g(columnModifier)
        // a2.l_2.n() is called when the current applier is not an Applier, before any node work
        // starts.
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        // On the first composition inserting is true and a node is created from columnFactory; on
        // later compositions useNode() takes the node already at this position, so nodes must be
        // emitted in the same order every time.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(columnFactory)
        } else {
            composer2.useNode()
        }
        val columnUpdater = r4_2.b(composer2)
        // The measure policy and the composition locals are set through the updater on each
        // composition that runs the body; only the hash write below is conditional.
        r4_2.j(columnUpdater, columnMeasurePolicy, nodeCompanion.f())
        r4_2.j(columnUpdater, columnLocals, nodeCompanion.h())
        val columnSetHash = nodeCompanion.b()
        // The hash is written only for a new node (inserting) or when the stored value differs from
        // columnHash.
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
            columnUpdater.updateRememberedValue(columnHash)
            columnUpdater.apply(columnHash, columnSetHash)
        }
        // columnContent is built from columnModifier and invoked with the composer before the
        // children group opens.
        columnContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        // This group holds all of the column's children and is closed, together with the column
        // node, at the end of the body.
        composer2.startReplaceableGroup(2058660585)
        val outerSpacing = 20f
        val titleModifier = k_2.o(modifierCompanion, 0.0f, h_2.g(outerSpacing), 0.0f, 0.0f, 13, null)
        val titleFontSize = 17.sp
        val titleColor = v1_2.d(4281545523L)
        val fontWeightCompanion = FontWeight.Companion
        // The title slot is forwarded unshifted as (dirty and 0xe), so n5_2.b receives the title's
        // change state; 0x30db0 ORs in constant bits for its other arguments.
        n5_2.b(title, titleModifier, titleColor, titleFontSize, null, fontWeightCompanion.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
            (dirty and 0xe) or 0x30db0, 0, 131024)
        val inputRowPadding = k_2.m(modifierCompanion, h_2.g(outerSpacing), 0.0f, 2, null)
        val innerSpacing = 10f
        val inputRowModifier = k_2.o(inputRowPadding, 0.0f, h_2.g(innerSpacing), 0.0f, 0.0f, 13, null)
        val verticalAlignment = alignmentCompanion.CenterVertically
        // Row: text input followed by the message
        composer2.startReplaceableGroup(693286680)
        // The input row repeats the column's sequence: measure policy, group with key -1323940314,
        // node start, updater calls, content, then a children group with key 2058660585.
        val inputRowMeasurePolicy = androidx.compose.foundation.layout.l_2.d(arrangement.Start, verticalAlignment, composer2, 48)
        composer2.startReplaceableGroup(-1323940314)
        val inputRowHash = a2.l_2.j(composer2, 0)
        val inputRowLocals = composer2.currentCompositionLocalMap
        val inputRowFactory = nodeCompanion.a()
        val inputRowContent = l3.c0_2.g(inputRowModifier)
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(inputRowFactory)
        } else {
            composer2.useNode()
        }
        val inputRowUpdater = r4_2.b(composer2)
        r4_2.j(inputRowUpdater, inputRowMeasurePolicy, nodeCompanion.f())
        r4_2.j(inputRowUpdater, inputRowLocals, nodeCompanion.h())
        val inputRowSetHash = nodeCompanion.b()
        if (inputRowUpdater.inserting || inputRowUpdater.rememberedValue() != inputRowHash) {
            inputRowUpdater.updateRememberedValue(inputRowHash)
            inputRowUpdater.apply(inputRowHash, inputRowSetHash)
        }
        inputRowContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        val rowScope = s1_2.a
        val fieldModifier = q1_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null)
        // inputText is read from inputState during composition, so each write through setInputText
        // makes the stored text current on the next composition.
        val inputText = getInputText(inputState)
        val fieldTextStyle = TextStyle.k(composer2.c(LocalTextStyle), 0L, 14.sp, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, null, null, 0L, null, null, null, null, null, null, 16777213, null)
        val textFieldDefaults = TextFieldDefaults.a
        val accentColor = v1_2.d(4294914867L)
        val lineColor = colorCompanion.s()
        val lineColor2 = colorCompanion.s()
        val fieldBackground = v1_2.d(4294506744L)
        val hintColor = v1_2.d(4288256409L)
        val fieldColors = textFieldDefaults.l(accentColor, 0L, fieldBackground, 0L, 0L, lineColor, lineColor2, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, hintColor, 0L, composer2,
            1769862, 805306368, 48, 1572762)
        val fieldPadding = k_2.b(h_2.g(outerSpacing), h_2.g(12f))
        composer2.startReplaceableGroup(1157296644)
        // The onValueChange lambda is rebuilt only when inputState differs from the remembered one
        // or the slot is empty; otherwise the same instance is passed to InputTextField on each
        // composition.
        val stateChanged = composer2.changed(inputState)
        var rememberedOnValueChange = composer2.rememberedValue()
        if (stateChanged || rememberedOnValueChange == composerCompanion.Empty) {
            // Each call replaces the whole stored text with the value received; nothing is
            // appended or trimmed here.
            rememberedOnValueChange = { text: String -> setInputText(inputState, text) }
            composer2.updateRememberedValue(rememberedOnValueChange)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val onValueChange = rememberedOnValueChange as (String) -> Unit
        val placeholder = DialogsSingletons.INSTANCE.getPlaceholder()
        // The keyboardOptions slot is passed in place as (dirty and 0x380) in the second flags
        // word, and options is already KeyboardOptions.Default when that parameter was defaulted.
        InputTextField(inputText, onValueChange, fieldModifier, false, false, fieldTextStyle, null, placeholder, null, null, false, null, options, null, false, 1, null, null,
            fieldColors, fieldPadding, composer2, 12582912, (dirty and 0x380) or 0x30030000, 225112)
        // Shifting dirty right by 3 moves the message slot from bits 4-6 to bits 1-3; for example
        // a changed message gives 0x20 in dirty, which becomes 0x4 here.
        n5_2.b(message, k_2.o(modifierCompanion, h_2.g(innerSpacing), 0.0f, 0.0f, 0.0f, 14, null), v1_2.d(4281545523L), 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer2, ((dirty shr 3) and 0xe) or 0x1b0, 0, 131064)
        // These four calls close the input row's children group, its node and its two outer groups
        // in reverse order of opening; a missing or extra end call unbalances every group that
        // follows.
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // The button row opens after the input row is fully closed, so it becomes the column's
        // third child.
        val buttonRowModifier = k_2.l(modifierCompanion, h_2.g(15f), h_2.g(outerSpacing))
        // Row: cancel and confirm buttons
        composer2.startReplaceableGroup(693286680)
        val buttonRowMeasurePolicy = androidx.compose.foundation.layout.l_2.d(arrangement.Start, alignmentCompanion.Top, composer2, 0)
        composer2.startReplaceableGroup(-1323940314)
        val buttonRowHash = a2.l_2.j(composer2, 0)
        val buttonRowLocals = composer2.currentCompositionLocalMap
        val buttonRowFactory = nodeCompanion.a()
        val buttonRowContent = l3.c0_2.g(buttonRowModifier)
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(buttonRowFactory)
        } else {
            composer2.useNode()
        }
        val buttonRowUpdater = r4_2.b(composer2)
        r4_2.j(buttonRowUpdater, buttonRowMeasurePolicy, nodeCompanion.f())
        r4_2.j(buttonRowUpdater, buttonRowLocals, nodeCompanion.h())
        val buttonRowSetHash = nodeCompanion.b()
        if (buttonRowUpdater.inserting || buttonRowUpdater.rememberedValue() != buttonRowHash) {
            buttonRowUpdater.updateRememberedValue(buttonRowHash)
            buttonRowUpdater.apply(buttonRowHash, buttonRowSetHash)
        }
        buttonRowContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        // cancelAction, already EmptyCancelAction when defaulted, is handed to
        // androidx.compose.foundation.e_2.e inside cancelModifier, along with a clip built from
        // cornerRadius and a second shape of 3 passed to i_2.g.
        val cancelModifier = q1_2.a(rowScope,
            i_2.g(androidx.compose.foundation.e_2.e(modifierCompanion.clip(o_2.h(h_2.g(cornerRadius))), false, null, null, cancelAction, 7,
                null), h_2.g(1f), v1_2.d(4293125091L), o_2.h(h_2.g(3f))), 1.0f, false, 2, null)
        val buttonHeight = 45f
        // Both button boxes get buttonHeight (45) through n_2.i, and each passes 1.0f with
        // rowScope to q1_2.a.
        val cancelBoxModifier = n_2.i(cancelModifier, h_2.g(buttonHeight))
        val cancelAlignment = alignmentCompanion.Center
        composer2.startReplaceableGroup(733328855)
        val cancelBoxMeasurePolicy = d1.k_2.k(cancelAlignment, false, composer2, 6)
        composer2.startReplaceableGroup(-1323940314)
        val cancelBoxHash = a2.l_2.j(composer2, 0)
        val cancelBoxLocals = composer2.currentCompositionLocalMap
        val cancelBoxFactory = nodeCompanion.a()
        val cancelBoxContent = l3.c0_2.g(cancelBoxModifier)
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(cancelBoxFactory)
        } else {
            composer2.useNode()
        }
        val cancelBoxUpdater = r4_2.b(composer2)
        r4_2.j(cancelBoxUpdater, cancelBoxMeasurePolicy, nodeCompanion.f())
        r4_2.j(cancelBoxUpdater, cancelBoxLocals, nodeCompanion.h())
        val cancelBoxSetHash = nodeCompanion.b()
        if (cancelBoxUpdater.inserting || cancelBoxUpdater.rememberedValue() != cancelBoxHash) {
            cancelBoxUpdater.updateRememberedValue(cancelBoxHash)
            cancelBoxUpdater.apply(cancelBoxHash, cancelBoxSetHash)
        }
        cancelBoxContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        val textAlignCompanion = TextAlign.Companion
        val cancelTextAlign = textAlignCompanion.Center
        // The cancelText slot sits at bits 13-15 (0xe000); shifting by 12 brings it to bits 1-3,
        // so 0x4000 (changed) becomes 0x4.
        n5_2.b(cancelLabel, null, v1_2.d(4281545523L), 0L, null, fontWeightCompanion.Medium, null, 0L, null, TextAlign.g(cancelTextAlign), 0L, 0, false, 0, 0, null,
            null, composer2, ((dirty shr 12) and 0xe) or 0x30180, 0, 130522)
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // This call sits between the two boxes and runs only after the cancel box node and its
        // groups are closed.
        y1_2.a(n_2.B(modifierCompanion, h_2.g(14f)), composer2, 6)
        val confirmClip = modifierCompanion.clip(o_2.h(h_2.g(cornerRadius)))
        composer2.startReplaceableGroup(511388516)
        val confirmHandler = resolvedConfirm
        // The click lambda is rebuilt when either the handler or inputState changes; a lambda kept
        // from an earlier composition would otherwise still call the old handler.
        val clickChanged = composer2.changed(confirmHandler) or composer2.changed(inputState)
        var rememberedOnClick = composer2.rememberedValue()
        if (clickChanged || rememberedOnClick == composerCompanion.Empty) {
            // The text is read when the click happens, not when the lambda is built, so the
            // handler gets whatever was typed last; for example typing "12" then clicking passes
            // "12".
            rememberedOnClick = { confirmHandler!!.invoke(getInputText(inputState)) }
            composer2.updateRememberedValue(rememberedOnClick)
        }
        composer2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val confirmBoxModifier = n_2.i(q1_2.a(rowScope,
            androidx.compose.foundation.c_2.d(androidx.compose.foundation.e_2.e(confirmClip, false, null, null,
                rememberedOnClick as () -> Unit, 7, null), v1_2.d(4294914867L), null, 2, null), 1.0f, false, 2, null), h_2.g(buttonHeight))
        val confirmAlignment = alignmentCompanion.Center
        composer2.startReplaceableGroup(733328855)
        val confirmBoxMeasurePolicy = d1.k_2.k(confirmAlignment, false, composer2, 6)
        composer2.startReplaceableGroup(-1323940314)
        val confirmBoxHash = a2.l_2.j(composer2, 0)
        val confirmBoxLocals = composer2.currentCompositionLocalMap
        val confirmBoxFactory = nodeCompanion.a()
        val confirmBoxContent = l3.c0_2.g(confirmBoxModifier)
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(confirmBoxFactory)
        } else {
            composer2.useNode()
        }
        val confirmBoxUpdater = r4_2.b(composer2)
        r4_2.j(confirmBoxUpdater, confirmBoxMeasurePolicy, nodeCompanion.f())
        r4_2.j(confirmBoxUpdater, confirmBoxLocals, nodeCompanion.h())
        val confirmBoxSetHash = nodeCompanion.b()
        if (confirmBoxUpdater.inserting || confirmBoxUpdater.rememberedValue() != confirmBoxHash) {
            confirmBoxUpdater.updateRememberedValue(confirmBoxHash)
            confirmBoxUpdater.apply(confirmBoxHash, confirmBoxSetHash)
        }
        confirmBoxContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        val confirmTextAlignValue = textAlignCompanion.Center
        val confirmTextColor = colorCompanion.w()
        val confirmFontWeight = fontWeightCompanion.Medium
        val confirmTextAlign = TextAlign.g(confirmTextAlignValue)
        // This assignment makes the restart lambda pass the resolved handler, for example
        // EmptyStringHandler when onConfirm was defaulted.
        confirmAction = confirmHandler
        n5_2.b(confirmLabel, null, confirmTextColor, 0L, null, confirmFontWeight, null, 0L, null, confirmTextAlign, 0L, 0, false, 0, 0, null, null, composer2,
            (0xe and (dirty shr 9)) or 0x30180, 0, 130522)
        // The first four calls close the confirm box.
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // The next four calls close the button row.
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // The last four calls close the column, the outermost node opened by this function.
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // This closes the trace section only if a trace is running at this point, matching the
        // start made before the layout.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // When endRestartGroup() returns null, no restart is registered. The restart passes changed or 1 and the
    // same defaults, so the default bits resolve again.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        // The values are copied into vals so the lambda captures their state at the end of this
        // call: resolved defaults if the body ran, the caller's arguments if it was skipped.
        val restartOptions = options
        val restartConfirmLabel = confirmLabel
        val restartCancelLabel = cancelLabel
        val restartConfirmAction = confirmAction
        val restartCancelAction = cancelAction
        // The lambda ignores its second parameter and reuses the title and message captured from
        // this call.
        scope.updateScope { nextComposer: Composer, _: Int ->
            InputDialog(title, message, restartOptions, restartConfirmLabel, restartCancelLabel, restartConfirmAction, restartCancelAction,
                nextComposer, s2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * The body runs when changed is nonzero or when the composer is not skipping; otherwise
 * skipToGroupEnd() replaces it.
 */
@Preview
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun InputDialogPreview(composer: Composer, changed: Int) {
    val composer2 = composer.startRestartGroup(2134287621)
    // The body runs when any change flag is set or when skipping is false. Otherwise skipToGroupEnd() replaces it.
    if (changed != 0 || !composer2.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(2134287621, changed, -1, "com.velnono.base.compose.InputDialogPreview (Dialogs.kt:118)")
        }
        // changed 54 (0x36) puts 0b11 in both the title slot (6) and the message slot (0x30);
        // defaults 124 (0x7c) sets bits 4 through 0x40, so keyboardOptions, both labels and both
        // handlers take their defaults and the null arguments are not used. A 0b11 title slot
        // fails the skip test, so InputDialog's body runs on each call from here.
        InputDialog("您当前余额不足", "不低于10元", null, null, null, null, null, composer2, 54, 124)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer2.skipToGroupEnd()
    }
    // The restart calls the preview again with s2_2.a(changed or 1) and a new composer.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer: Composer, _: Int ->
            InputDialogPreview(nextComposer, s2_2.a(changed or 1))
        }
    }
}

/**
 * Dialog with an optional title and message, an optional cancel button and a confirm button.
 * [defaults] marks parameters left at their default values, [changed] carries the caller's change flags.
 */
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun MessageDialog(
    title: String,
    message: String,
    confirmText: String?,
    cancelText: String?,
    showCancel: Boolean,
    onConfirm: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    // Slots here: title at bits 1-3, message at 4-6, confirmText at 7-9 (0x380), cancelText at
    // 10-12 (0x1c00), showCancel at 13-15 (0xe000), onConfirm at 16-18 and onDismiss at 19-21.
    var dirty = changed
    val composer2 = composer!!.startRestartGroup(982528570)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer2.changed(title)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.changed(message)) 32 else 16)
    }
    val confirmTextDefault = defaults and 4
    var confirmLabel = confirmText
    if (confirmTextDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer2.changed(confirmText)) 256 else 128)
    }
    val cancelTextDefault = defaults and 8
    var cancelLabel = cancelText
    if (cancelTextDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer2.changed(cancelText)) 2048 else 1024)
    }
    val showCancelDefault = defaults and 0x10
    var cancelVisible = showCancel
    if (showCancelDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        // showCancel is a Boolean, so it goes through changed(Boolean); a changed value sets 16384
        // (0b10 in its slot), an unchanged one 8192.
        dirty = dirty or (if (composer2.changed(showCancel)) 16384 else 8192)
    }
    val onConfirmDefault = defaults and 0x20
    var confirmAction = onConfirm
    if (onConfirmDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composer2.changedInstance(onConfirm)) 131072 else 65536)
    }
    val onDismissDefault = defaults and 0x40
    var dismissAction = onDismiss
    if (onDismissDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composer2.changedInstance(onDismiss)) 1048576 else 524288)
    }
    // The skip test is the same as in InputDialog: all seven slots must read 0b01 with bit 0
    // clear, and skipping must hold.
    if ((dirty and 0x2db6db) == 599186 && composer2.skipping) {
        // The seven slots here are the same positions as in InputDialog, so the same sum 599186
        // holds when nothing changed and nothing was defaulted.
        composer2.skipToGroupEnd()
    } else {
        if (confirmTextDefault != 0) {
            confirmLabel = "确认"
        }
        if (cancelTextDefault != 0) {
            cancelLabel = "取消"
        }
        if (showCancelDefault != 0) {
            // A defaulted showCancel always becomes true, whatever Boolean was passed.
            cancelVisible = true
        }
        if (onConfirmDefault != 0) {
            // confirmAction and dismissAction are reassigned in place, so the restart lambda below
            // picks up these no-op objects when defaulted.
            confirmAction = EmptyConfirmAction
        }
        if (onDismissDefault != 0) {
            dismissAction = EmptyDismissAction
        }
        if (isTraceInProgress()) {
            traceEventStart(982528570, dirty, -1, "com.velnono.base.compose.MessageDialog (Dialogs.kt:44)")
        }
        val modifierCompanion = Modifier
        val colorCompanion = Color.b
        val backgroundColor = colorCompanion.w()
        val cornerRadius = 4f
        val columnModifier = n_2.h(androidx.compose.foundation.c_2.c(modifierCompanion, backgroundColor, o_2.h(h_2.g(cornerRadius))), 0.0f, 1, null)
        val alignmentCompanion = Alignment.Companion
        val horizontalAlignment = alignmentCompanion.CenterHorizontally
        // Column: title, message and button row
        composer2.startReplaceableGroup(-483455358)
        val arrangement = Arrangement
        // The column repeats the same node sequence as InputDialog: measure policy, hash, locals,
        // node creation or reuse, updater calls, content, children group.
        val columnMeasurePolicy = f_2.b(arrangement.Top, horizontalAlignment, composer2, 48)
        composer2.startReplaceableGroup(-1323940314)
        val columnHash = a2.l_2.j(composer2, 0)
        val columnLocals = composer2.currentCompositionLocalMap
        val nodeCompanion = n3.h_2.F5
        val columnFactory = nodeCompanion.a()
        val columnContent = l3.c0_2.g(columnModifier)
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(columnFactory)
        } else {
            composer2.useNode()
        }
        val columnUpdater = r4_2.b(composer2)
        r4_2.j(columnUpdater, columnMeasurePolicy, nodeCompanion.f())
        r4_2.j(columnUpdater, columnLocals, nodeCompanion.h())
        val columnSetHash = nodeCompanion.b()
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
            columnUpdater.updateRememberedValue(columnHash)
            columnUpdater.apply(columnHash, columnSetHash)
        }
        columnContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        val spacing = 10f
        // This call runs before the title check, so it is emitted even when title and message are
        // both empty.
        y1_2.a(k_2.o(modifierCompanion, 0.0f, h_2.g(spacing), 0.0f, 0.0f, 13, null), composer2, 6)
        // The title sits in its own keyed group so that whether it is present can change between
        // compositions without moving the slots that follow; an empty title leaves the group
        // empty.
        composer2.startReplaceableGroup(2131945108)
        if (title.length > 0) {
            val titleModifier = k_2.o(modifierCompanion, 0.0f, h_2.g(spacing), 0.0f, 0.0f, 13, null)
            val titleFontSize = 17.sp
            // As in InputDialog, the title slot is forwarded unshifted as (dirty and 0xe).
            n5_2.b(title, titleModifier, v1_2.d(4281545523L), titleFontSize, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer2, (dirty and 0xe) or 0x30db0, 0, 131024)
        }
        composer2.endReplaceableGroup()
        composer2.startReplaceableGroup(2131945397)
        // The message has its own keyed group for the same reason; an empty message emits nothing
        // inside it.
        if (message.length > 0) {
            // The message slot is shifted down by 3 into bits 1-3, as for the message in
            // InputDialog.
            n5_2.b(message, k_2.o(k_2.m(modifierCompanion, h_2.g(40f), 0.0f, 2, null), 0.0f, h_2.g(spacing), 0.0f, 0.0f, 13, null),
                v1_2.d(4284900966L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                ((dirty shr 3) and 0xe) or 0x1b0, 0, 131064)
        }
        composer2.endReplaceableGroup()
        val buttonRowModifier = k_2.l(modifierCompanion, h_2.g(15f), h_2.g(20f))
        // Row: optional cancel button and confirm button
        composer2.startReplaceableGroup(693286680)
        val buttonRowMeasurePolicy = androidx.compose.foundation.layout.l_2.d(arrangement.Start, alignmentCompanion.Top, composer2, 0)
        composer2.startReplaceableGroup(-1323940314)
        val buttonRowHash = a2.l_2.j(composer2, 0)
        val buttonRowLocals = composer2.currentCompositionLocalMap
        val buttonRowFactory = nodeCompanion.a()
        val buttonRowContent = l3.c0_2.g(buttonRowModifier)
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(buttonRowFactory)
        } else {
            composer2.useNode()
        }
        val buttonRowUpdater = r4_2.b(composer2)
        r4_2.j(buttonRowUpdater, buttonRowMeasurePolicy, nodeCompanion.f())
        r4_2.j(buttonRowUpdater, buttonRowLocals, nodeCompanion.h())
        val buttonRowSetHash = nodeCompanion.b()
        if (buttonRowUpdater.inserting || buttonRowUpdater.rememberedValue() != buttonRowHash) {
            buttonRowUpdater.updateRememberedValue(buttonRowHash)
            buttonRowUpdater.apply(buttonRowHash, buttonRowSetHash)
        }
        buttonRowContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        val rowScope = s1_2.a
        // This group wraps both the cancel box and the call after it; with cancelVisible false it
        // stays empty and the confirm box becomes the first child of the row.
        composer2.startReplaceableGroup(-1260563644)
        if (cancelVisible) {
            // dismissAction, already EmptyDismissAction when defaulted, is handed to
            // androidx.compose.foundation.e_2.e inside this box's modifier.
            val cancelBoxModifier = n_2.i(q1_2.a(rowScope,
                i_2.g(androidx.compose.foundation.e_2.e(modifierCompanion.clip(o_2.h(h_2.g(cornerRadius))), false, null, null, dismissAction,
                    7, null), h_2.g(1f), v1_2.d(4293125091L), o_2.h(h_2.g(3f))), 1.0f, false, 2, null), h_2.g(45f))
            val cancelAlignment = alignmentCompanion.Center
            composer2.startReplaceableGroup(733328855)
            val cancelBoxMeasurePolicy = d1.k_2.k(cancelAlignment, false, composer2, 6)
            composer2.startReplaceableGroup(-1323940314)
            val cancelBoxHash = a2.l_2.j(composer2, 0)
            val cancelBoxLocals = composer2.currentCompositionLocalMap
            val cancelBoxFactory = nodeCompanion.a()
            val cancelBoxContent = l3.c0_2.g(cancelBoxModifier)
            if (composer2.applier !is Applier) {
                a2.l_2.n()
            }
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(cancelBoxFactory)
            } else {
                composer2.useNode()
            }
            val cancelBoxUpdater = r4_2.b(composer2)
            r4_2.j(cancelBoxUpdater, cancelBoxMeasurePolicy, nodeCompanion.f())
            r4_2.j(cancelBoxUpdater, cancelBoxLocals, nodeCompanion.h())
            val cancelBoxSetHash = nodeCompanion.b()
            if (cancelBoxUpdater.inserting || cancelBoxUpdater.rememberedValue() != cancelBoxHash) {
                cancelBoxUpdater.updateRememberedValue(cancelBoxHash)
                cancelBoxUpdater.apply(cancelBoxHash, cancelBoxSetHash)
            }
            cancelBoxContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
            composer2.startReplaceableGroup(2058660585)
            val cancelTextAlign = TextAlign.Center
            // The cancelText slot sits at bits 10-12; shifting by 9 brings it to bits 1-3, so
            // 0x800 (changed) becomes 0x4.
            n5_2.b(cancelLabel, null, v1_2.d(4281545523L), 0L, null, FontWeight.Medium, null, 0L, null, TextAlign.g(cancelTextAlign), 0L, 0, false,
                0, 0, null, null, composer2, ((dirty shr 9) and 0xe) or 0x30180, 0, 130522)
            composer2.endReplaceableGroup()
            composer2.endNode()
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()
            // This call is inside the cancelVisible branch, so it appears only when the cancel box
            // does.
            y1_2.a(n_2.B(modifierCompanion, h_2.g(14f)), composer2, 6)
        }
        composer2.endReplaceableGroup()
        // confirmAction is passed directly rather than through a remembered lambda, since here it
        // takes no text and needs no state.
        val confirmBoxModifier = n_2.i(q1_2.a(rowScope,
            androidx.compose.foundation.c_2.d(androidx.compose.foundation.e_2.e(modifierCompanion.clip(o_2.h(h_2.g(cornerRadius))),
                false, null, null, confirmAction, 7, null), v1_2.d(4294914867L), null, 2, null), 1.0f, false, 2, null),
            h_2.g(45f))
        val confirmAlignment = alignmentCompanion.Center
        composer2.startReplaceableGroup(733328855)
        val confirmBoxMeasurePolicy = d1.k_2.k(confirmAlignment, false, composer2, 6)
        composer2.startReplaceableGroup(-1323940314)
        val confirmBoxHash = a2.l_2.j(composer2, 0)
        val confirmBoxLocals = composer2.currentCompositionLocalMap
        val confirmBoxFactory = nodeCompanion.a()
        val confirmBoxContent = l3.c0_2.g(confirmBoxModifier)
        if (composer2.applier !is Applier) {
            a2.l_2.n()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(confirmBoxFactory)
        } else {
            composer2.useNode()
        }
        val confirmBoxUpdater = r4_2.b(composer2)
        r4_2.j(confirmBoxUpdater, confirmBoxMeasurePolicy, nodeCompanion.f())
        r4_2.j(confirmBoxUpdater, confirmBoxLocals, nodeCompanion.h())
        val confirmBoxSetHash = nodeCompanion.b()
        if (confirmBoxUpdater.inserting || confirmBoxUpdater.rememberedValue() != confirmBoxHash) {
            confirmBoxUpdater.updateRememberedValue(confirmBoxHash)
            confirmBoxUpdater.apply(confirmBoxHash, confirmBoxSetHash)
        }
        confirmBoxContent.invoke(d3_2.a(d3_2.b(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        val confirmTextAlign = TextAlign.Center
        // The confirmText slot sits at bits 7-9; shifting by 6 brings it to bits 1-3, so 0x100
        // (changed) becomes 0x4.
        n5_2.b(confirmLabel, null, colorCompanion.w(), 0L, null, FontWeight.Medium, null, 0L, null, TextAlign.g(confirmTextAlign), 0L, 0, false, 0, 0, null, null,
            composer2, (0xe and (dirty shr 6)) or 0x30180, 0, 130522)
        // These four calls close the confirm box.
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // These four calls close the button row's children group, node and outer groups.
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // These four calls close the column, balancing the groups opened at the start of the body.
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        // The copies capture resolved defaults when the body ran, or the caller's arguments when
        // it was skipped.
        val restartConfirmLabel = confirmLabel
        val restartCancelLabel = cancelLabel
        val restartCancelVisible = cancelVisible
        val restartConfirmAction = confirmAction
        val restartDismissAction = dismissAction
        // Like InputDialog, the lambda ignores its second parameter and reuses the title and
        // message captured from this call.
        scope.updateScope { nextComposer: Composer, _: Int ->
            MessageDialog(title, message, restartConfirmLabel, restartCancelLabel, restartCancelVisible, restartConfirmAction, restartDismissAction,
                nextComposer, s2_2.a(changed or 1), defaults)
        }
    }
}

@Preview
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun MessageDialogPreview(composer: Composer, changed: Int) {
    val composer2 = composer.startRestartGroup(-190548990)
    // Same rule as the other preview: a nonzero changed forces the body.
    if (changed != 0 || !composer2.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(-190548990, changed, -1, "com.velnono.base.compose.MessageDialogPreview (Dialogs.kt:36)")
        }
        // defaults 124 includes 0x10, so the false passed for showCancel is replaced by true and
        // the cancel box branch runs; 54 again puts 0b11 in the title and message slots, so the
        // body is never skipped from here.
        MessageDialog(
            "您当前余额不足",
            "为提升您的成交率，此板块改为预充值模式，充值后不可退款当前限时特惠充值1000送100",
            null,
            null,
            false,
            null,
            null,
            composer2,
            54,
            124
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer2.skipToGroupEnd()
    }
    // The restart calls this preview again with s2_2.a(changed or 1) and a new composer.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer: Composer, _: Int ->
            MessageDialogPreview(nextComposer, s2_2.a(changed or 1))
        }
    }
}

/** Reads the current text of the input dialog's state. */
fun getInputText(state: MutableState<String>): String {
    // Called during composition, where the value feeds the input field, and inside the confirm
    // click lambda, where it gives the text present at click time.
    return state.value
}

/** Stores new text in the input dialog's state. */
fun setInputText(state: MutableState<String>, value: String) {
    // In these files the only caller is the remembered onValueChange lambda in InputDialog.
    state.value = value
}
