/*
 * Provides the text field composable used by dialogs and search lines, plus a second entry that
 * takes its arguments untyped together with the composer, changed flags and default mask. The
 * second entry looks up the composable's own entry by reflection once and invokes it with those
 * arguments unchanged. Callers holding only the untyped form therefore reach the same field.
 * InputTextField is another name for that untyped entry.
 */
package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Single text field of the app's dialogs and search lines: a BasicTextField in the material TextField decoration,
 * with its own content padding (TextField itself has none).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BltTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.TextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding()
) {
    // The text colour is resolved by enabled state and merged over textStyle, so the colours
    // object wins over any colour set in the style. The cursor colour follows isError.
    val textColor = colors.textColor(enabled).value
    // BasicTextField draws only the text and cursor. The decoration box adds the label,
    // placeholder, icons, indicator and the given contentPadding around innerTextField, and
    // maxLines is forced to 1 when singleLine is set.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * Resolved on first use and then kept. If the class or method can't be found, the exception
 * surfaces at that call.
 */
private val bltTextField by lazy {
    // first throws NoSuchElementException when nothing matches. The untyped entry below declares
    // onValueChange as Any?, which is Object at run time, so the second-parameter test leaves only
    // the composable whose onValueChange has a function type.
    Class.forName("app.compose.BltTextFieldKt").methods.first {
        // the composable itself (onValueChange typed), not the lowered-form entry below in the same file class
        it.name == "BltTextField" && it.parameterTypes[0] == String::class.java && it.parameterTypes[1] != Any::class.java
    }
}

/**
 * [BltTextField] in the lowered form the dialogs' compiled code calls it: the twenty values above (lambdas as
 * (composer, changed) functions), then composer, changed, changed1 and the default mask.
 */
fun BltTextField(
    value: String, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: Any?,
    keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, interactionSource: Any?, shape: Any?,
    colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) {
    // A null receiver invokes the static method on the file class. Arguments pass through in the
    // same order, including the composer, both changed words and the default mask. An exception
    // thrown inside the field arrives wrapped in InvocationTargetException.
    bltTextField.invoke(
        null, value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, interactionSource, shape,
        colors, contentPadding, composer, changed, changed1, defaults
    )
}

/** The input dialog's name for the same lowered [BltTextField] call. */
fun InputTextField(
    value: String, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: Any?,
    keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, interactionSource: Any?, shape: Any?,
    colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = BltTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError,
    visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, interactionSource, shape, colors,
    contentPadding, composer, changed, changed1, defaults
)
