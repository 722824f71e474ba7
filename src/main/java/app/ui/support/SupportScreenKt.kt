/*
 * Draws the support screen and routes its taps. supportScreen collects a SupportViewModel's state
 * and shows a top bar over supportHubContent's lazy list, which holds an intro card, the enabled
 * channels and the tickets. Two remembered flags, formOpen and sending, are shared by the screen,
 * the event coroutine and CreateTicketDialog. Submitting sets sending and calls createTicket. A
 * TicketCreated event from the model's event flow closes the form. A tapped channel opens its link
 * through an ACTION_VIEW intent, and a tapped ticket opens a details dialog kept in
 * supportHubContent's own state.
 */
@file:JvmName("SupportScreenKt")

package app.ui.support

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.lambdas.LocalNotifyQueue
import app.config.rememberStringBundle
import app.state.SupportSuccessState
import app.state.TicketCreated
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.models.SupportChannel
import com.privolia.app.models.SupportTicket
import com.privolia.app.models.SupportTicketing

/**
 * The background of every card drawn by supportCard.
 */
private val cardColor = Color(0xFF1E1E24)

/** The colour of the ticket form's length counters. */
val counterTextColor = Color(0xFF94A3B8)

/** The support route: channels and tickets from SupportViewModel; a channel opens its link. */
@Composable
fun SupportScreen(windowSizeClass: WindowSizeClass, viewModel: SupportViewModel?, onBack: () -> Unit) =
    supportScreen(windowSizeClass, viewModel, onBack)

/**
 * A non-null viewModel is used as given; null resolves one through Hilt.
 */
@Composable
fun supportScreen(windowSizeClass: WindowSizeClass, viewModel: SupportViewModel?, onBack: () -> Unit) {
    val model = viewModel ?: hiltViewModel<SupportViewModel>()
    val state by model.state.collectAsState()
    val context = LocalContext.current
    val notifier = LocalNotifyQueue.current
    // Remembered so they survive recomposition; they are written both by the dialog's callbacks
    // and by the event coroutine below.
    val formOpen = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    // Keyed on the model, so collection restarts only when a different model instance arrives, and
    // it runs while the screen stays in composition.
    LaunchedEffect(model) {
        // A created ticket closes the form; TicketEventCollector ends the sending state and shows
        // the outcome.
        val shown = TicketEventCollector(0, notifier, sending)
        // Every event, whatever its type, is handed on to the collector; only TicketCreated also
        // closes the form.
        model.events.collect { event ->
            if (event is TicketCreated) formOpen.value = false
            shown.emit(event)
        }
    }
    Column(Modifier.fillMaxSize()) {
        // The refresh button is disabled while state.isRefreshing is true, so the bar cannot start
        // a second forced reload during one.
        SupportTopBar(onBack, !state.isRefreshing, { model.refreshSupport(forceRefresh = true) })
        // runCatching swallows a failing startActivity, such as when no app handles the URL. The
        // create-ticket callback opens the form only when ticketing is enabled, so with ticketing
        // off the intro card's tap does nothing.
        supportHubContent(
            state,
            { url -> runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } },
            { if (state.ticketing.enabled) formOpen.value = true },
            { force -> model.refreshSupport(forceRefresh = force) }
        )
    }
    // Submit sets sending before createTicket, which disables the dialog's Submit button through
    // loading until the event collector ends it.
    if (formOpen.value) {
        CreateTicketDialog(state.ticketing, sending.value, { formOpen.value = false }) { subject, message, category ->
            sending.value = true
            model.createTicket(subject, message, category)
        }
    }
}

/**
 * The new-ticket form: subject, category (from the ticketing settings) and message, each text with
 * its trimmed length against 120 and 2000. A blank message is refused with the required-field error
 * before any request, as SubmitTicketLambda refuses it.
 */
@Composable
fun CreateTicketDialog(ticketing: SupportTicketing, loading: Boolean, onCancel: () -> Unit, onSubmit: (String, String, String) -> Unit) {
    // These fields live in the dialog's own composition, so a closed and reopened form starts
    // empty again.
    val strings = rememberStringBundle()
    var subject by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    // Falls back from defaultCategory to the first category, then to an empty string; for example,
    // with no default and categories ["Billing", "Other"] it starts as "Billing".
    var category by remember { mutableStateOf(ticketing.defaultCategory ?: ticketing.categories.firstOrNull().orEmpty()) }
    var expanded by remember { mutableStateOf(false) }
    // Set by Submit when the message is blank. The trimmed subject is sent even when it is empty.
    var error by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(strings.createTicketLabel) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(subject, { subject = it }, label = { Text(strings.ticketTitleHint) }, singleLine = true,
                    supportingText = { Text("${subject.trim().length}/120", color = counterTextColor) })
                Box {
                    // The button shows the current choice; picking a menu entry stores it and
                    // closes the menu.
                    TextButton(onClick = { expanded = true }) { Text("Category: $category") }
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        ticketing.categories.forEach { item ->
                            DropdownMenuItem(text = { Text(item) }, onClick = { category = item; expanded = false })
                        }
                    }
                }
                // Typing in the message clears the required-field error at once.
                OutlinedTextField(message, { message = it; error = null }, label = { Text(strings.ticketDescriptionHint) }, minLines = 4,
                    supportingText = { Text("${message.trim().length}/2000", color = counterTextColor) })
                // The error line appears only while error is non-null.
                error?.let { Text(it, color = Color(0xFFF87171)) }
            }
        },
        confirmButton = {
            TextButton(enabled = !loading, onClick = {
                if (message.isBlank()) error = strings.fieldRequiredError else onSubmit(subject.trim(), message.trim(), category)
            }) { Text("Submit Ticket") }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text(strings.cancelText) } }
    )
}

/** Intro, channels and tickets; onOpenLink gets a channel's URL, onRefresh(true) forces a reload. */
@Composable
fun supportHubContent(state: SupportSuccessState, onOpenLink: (String) -> Unit, onCreateTicket: () -> Unit, onRefresh: (Boolean) -> Unit) {
    // A non-null ticket here shows its details dialog; dismissing sets it back to null.
    var opened by remember { mutableStateOf<SupportTicket?>(null) }
    LazyColumn(Modifier.fillMaxSize()) {
        item { SupportHeader() }
        item { supportTicketingCard(state.ticketing, onCreateTicket) }
        // Only SupportChannel entries with enabled set are listed; other entries are dropped.
        val channels = state.channels.filterIsInstance<SupportChannel>().filter { it.enabled }
        items(channels.size) { i ->
            val channel = channels[i]
            // actionUrl wins over value; when both are null the tap does nothing.
            supportChannelCard(channel) { (channel.actionUrl ?: channel.value)?.let(onOpenLink) }
        }
        val tickets = state.tickets.filterIsInstance<SupportTicket>()
        // The empty-state line takes the place of the ticket cards and sits after the channels.
        if (tickets.isEmpty()) item { SupportEmptyState() }
        items(tickets.size) { i -> supportTicketCard(tickets[i]) { opened = tickets[i] } }
    }
    opened?.let { ticketDetailsDialog(it, state.ticketing) { opened = null } }
}

/**
 * The title takes the remaining width, so the two icons sit at the edges; enabled gates only the
 * refresh button.
 */
@Composable
fun SupportTopBar(onBack: () -> Unit, enabled: Boolean, onRefresh: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        Text("Support", Modifier.weight(1f), fontWeight = FontWeight.Bold)
        IconButton(onClick = onRefresh, enabled = enabled) { Icon(Icons.Filled.Refresh, contentDescription = "Refresh") }
    }
}

/**
 * Same header with a plain Modifier.
 */
@Composable
fun SupportHeader() = SupportHeader(Modifier)

@Composable
fun SupportHeader(modifier: Modifier) {
    Text("Help & Support", modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontWeight = FontWeight.Bold)
}

@Composable
fun SupportEmptyState() {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { Text("No tickets yet") }
}

/**
 * Centred message with a Retry button that calls onRetry.
 */
@Composable
fun supportErrorState(text: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text)
        TextButton(onClick = onRetry) { Text("Retry") }
    }
}

/** A titled list: the label, a loading line while flag is true, then each item's content. */
@Composable
fun supportListSection(items: List<Any?>, label: String, flag: Boolean, onAction: () -> Unit, content: @Composable (Any?) -> Unit) {
    // The "View all" button calls onAction. The loading line does not hide the items, which are
    // still drawn below it.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton(onClick = onAction) { Text("View all") }
        }
        if (flag) Text("Loading...")
        items.forEach { content(it) }
    }
}

/**
 * The submission hint shows only when it is non-blank, and the create-ticket label only when
 * ticketing is enabled.
 */
@Composable
fun supportTicketingCard(ticketing: SupportTicketing, onClick: () -> Unit) {
    supportCard(onClick) {
        Text(ticketing.introTitle, color = Color.White, fontWeight = FontWeight.Bold)
        Text(ticketing.introMessage, color = Color.White)
        if (ticketing.ticketSubmissionHint.isNotBlank()) Text(ticketing.ticketSubmissionHint, color = Color.White)
        if (ticketing.enabled) Text(rememberStringBundle().createTicketLabel, color = Color(0xFF38BDF8), fontWeight = FontWeight.Bold)
    }
}

/**
 * The subtitle shows only when it is non-blank, and the call-to-action only when ctaLabel is
 * non-null.
 */
@Composable
fun supportChannelCard(channel: SupportChannel, onClick: () -> Unit) {
    supportCard(onClick) {
        Text(channel.title, color = Color.White, fontWeight = FontWeight.Bold)
        if (channel.subtitle.isNotBlank()) Text(channel.subtitle, color = Color.White)
        channel.ctaLabel?.let { Text(it, color = Color(0xFF38BDF8)) }
    }
}

@Composable
fun supportTicketCard(ticket: SupportTicket, onClick: () -> Unit) {
    supportCard(onClick) {
        // A ticket with no subject is titled by its id.
        Text(ticket.subject ?: ticket.id, color = Color.White, fontWeight = FontWeight.Bold)
        Row {
            // A null status shows as empty text beside the icon.
            ticketMetaRow(Icons.Filled.Refresh, ticket.status.orEmpty())
            Spacer(Modifier.width(12.dp))
            // updatedAt is preferred, then createdAt, then an empty string.
            Text(ticket.updatedAt ?: ticket.createdAt.orEmpty(), color = Color.White)
        }
    }
}

/**
 * The icon has no content description, so a screen reader reads only the text.
 */
@Composable
fun ticketMetaRow(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, Modifier.size(14.dp), tint = Color.White)
        Spacer(Modifier.width(4.dp))
        Text(text, color = Color.White)
    }
}

@Composable
fun ticketDetailsDialog(ticket: SupportTicket, ticketing: SupportTicketing, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text(ticket.subject ?: ticket.id) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Missing parts become empty; status "open" with no category shows "open · ".
                Text("${ticket.status.orEmpty()} · ${ticket.category.orEmpty()}")
                // The message line is left out when the ticket has none.
                ticket.message?.let { Text(it) }
                // The hours come from the ticketing settings, not from the ticket.
                Text("First response within ${ticketing.estimatedFirstResponseHours} h")
            }
        }
    )
}

/**
 * The first padding is the margin outside the card. Clip comes before background and clickable, so
 * both the fill and the touch ripple keep the rounded corners. The last padding insets the
 * content.
 */
@Composable
private fun supportCard(onClick: () -> Unit, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(RoundedCornerShape(12.dp))
            .background(cardColor).clickable(onClick = onClick).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) { content() }
}
