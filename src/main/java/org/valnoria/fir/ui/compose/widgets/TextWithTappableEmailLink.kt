package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

@Composable
fun TextWithTappableEmailLink(
    text: String,
    onEmailTapped: (email: String) -> Unit
) {
    // Regex to identify an email address in the text
    val emailRegex = """[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}""".toRegex()
    // Null when the text holds no address, so the whole text stays one plain piece.
    val email = emailRegex.find(text)?.value
    // Put each address found back between the split parts, dropping the trailing empty one
    val parsedStrings = email?.let { text.splitToSequence(emailRegex).zip(emailRegex.findAll(text).map { it.value } + "").flatMap { (part, found) -> sequenceOf(part, found) }.toList().dropLast(1) } ?: listOf(text)

    val annotatedString = buildAnnotatedString {
        parsedStrings.forEach { string ->
            if (string == email) {
                // Create a clickable annotation for the email
                pushStringAnnotation(tag = string, annotation = string)
                withStyle(style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)) {
                    append(string)
                }
            } else {
                append(string)
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    // Look up the email annotation in the text
                    annotatedString.getStringAnnotations(start = 0, end = annotatedString.length).firstOrNull()?.let {
                        onEmailTapped(it.item) // Trigger callback with the tapped email
                    }
                }
            )
        },
        style = MaterialTheme.typography.titleMedium
    )
}
