/*
 * Handles each value a flow emits in one of eleven ways chosen by kind, using two untyped slots.
 * Kinds 1 to 5 wrap another collector: they record its failure, pass values while a filter holds,
 * map values, stop at the first match, or run an action before forwarding. Kinds 0, 7, 8 and 9
 * react to interaction events: they track active ones, draw ripples, feed a state layer or keep a
 * press count. Kind 6 forwards constraint state, and any other kind matches strings against a
 * changed set. Two secondary constructors fix kind to 5 and 4 so those slots get typed arguments.
 */
package interaction

import graphics.packedValue
import ripple.alpha
import collections.SetAccumulator
import app.ui2.ScanItem
import app.ui2.UiHelper
import components.PressStateNode
import app.work.constraints.ConstraintsListener
import app.work.constraints.EmitResult
import coroutines.LaunchScope
import filters.ValueFilter
import flow.FlowSink
import graphics.ColorValue
import app.scan.GroupFlowBuilder
import indication.InteractionStateLayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException
import nodes.NodeInvalidation
import ripple.ActionState2
import ripple.RippleAlpha
import ripple.RippleHost
import ripple.ScanState
import state.BooleanState
import state.StateHolder
import support.SetUtils
import text.StringUtils
import app.work.constraints.onStateChanged
import runtime.getValue
import runtime.setValue

/**
 * Flow collector whose handling of each emitted value is chosen by [kind].
 */
class WrappedFlowCollector : FlowSink {
    /**
     * Values 0 to 9 each have their own branch. Any other value takes the string-matching branch
     * at the end instead of failing.
     */
    val kind: Int
    /**
     * The meaning and type of each slot depend on kind. emit casts them on every call, so a wrong
     * type fails on the first emitted value.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 5: action runs on each value before collector receives it.
     */
    constructor(collector: FlowSink, action: suspend (Any?) -> Unit) {
        this.kind = 5
        this.first = collector
        this.second = action
    }

    /**
     * Fixes kind to 4: result receives the first value the predicate accepts.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) {
        this.kind = 4
        this.first = predicate
        this.second = result
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // first is the list of active interactions. Each AlignmentCalculationResult is added,
            // and each AlignmentCalculationRequest removes its result. The state in second is true
            // while any remain.
            0 -> {
                val interaction = value as InteractionEvent
                val active = this.first as ArrayList<Any?>
                if (interaction is AlignmentCalculationResult) {
                    active.add(interaction)
                } else if (interaction is AlignmentCalculationRequest) {
                    // remove drops at most one matching entry, and a request whose result was
                    // never added changes nothing. Example: add A, add B, then a request for A
                    // leaves [B], so the state stays true.
                    active.remove(interaction.result)
                }
                (this.second as StateHolder).setValue(active.isNotEmpty())
            }
            1 -> {
                // Remember the downstream failure before rethrowing it
                try {
                    (this.first as FlowSink).emit(value)
                } catch (e: Throwable) {
                    (this.second as Ref.ObjectRef<Any?>).element = e
                    // Because the error is stored before the rethrow, the caller still gets the
                    // exception and can also read it later from the ref.
                    throw e
                }
            }
            2 -> {
                // The filter must return a Boolean. The first value that fails it throws
                // AbortFlowException with this collector attached, which ends collection at that
                // value.
                if ((this.first as ValueFilter).invoke(value) as Boolean) {
                    (this.second as FlowSink).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                val collector = this.first as FlowSink
                // Each value is mapped by the GroupFlowBuilder before it reaches the downstream
                // collector.
                val mapped = (this.second as GroupFlowBuilder).invoke(value)
                collector.emit(mapped)
            }
            4 -> {
                // Store the first matching value and stop the flow
                if ((this.first as suspend (Any?) -> Boolean).invoke(value)) {
                    (this.second as Ref.ObjectRef<Any?>).element = value
                    // Throwing right after the store means the ref holds exactly one value: the
                    // first match. Later values are never tested.
                    throw AbortFlowException(this)
                }
            }
            5 -> {
                val collector = this.first as FlowSink
                (this.second as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
            }
            6 -> {
                // The emitted value must be an EmitResult. It is reported together with the
                // ScanItem from second.
                val state = value as EmitResult
                val spec = this.second as ScanItem
                (this.first as ConstraintsListener).onStateChanged(spec, state)
            }
            7 -> {
                val interaction = value as InteractionEvent
                val scanState = this.first as ScanState
                if (interaction is StartEvent) {
                    // The ripple container is looked up from owner once and cached in scanState,
                    // so later start events reuse it.
                    var container = scanState.rippleContainer
                    if (container == null) {
                        container = UiHelper.findContainer(scanState.owner)
                        scanState.rippleContainer = container
                    }
                    // Each start creates a ripple and stores it in rippleState, replacing any
                    // earlier one. Size, radius, colour and alpha are read from scanState at this
                    // moment.
                    val ripple = container.createRipple(scanState)
                    val size = scanState.rippleSize
                    val radius = scanState.rippleRadius
                    val color = (scanState.colorState.value as ColorValue).packedValue
                    val alpha = (scanState.alphaState.value as RippleAlpha).alpha
                    val invalidateCallback = scanState.invalidateCallback
                    ripple.addRipple(
                        interaction,
                        scanState.bounded,
                        size,
                        radius,
                        color,
                        alpha,
                        invalidateCallback
                    )
                    (scanState.rippleState as BooleanState).setValue(ripple)
                } else if (interaction is StopEvent) {
                    val start = interaction.start
                    // Stop and cancel events both remove the ripple held in rippleState. When none
                    // is stored, nothing is removed.
                    val ripple = (scanState.rippleState as BooleanState).getValue() as RippleHost?
                    ripple?.removeRipple()
                } else if (interaction is CancelEvent) {
                    val start = interaction.start
                    val ripple = (scanState.rippleState as BooleanState).getValue() as RippleHost?
                    ripple?.removeRipple()
                } else {
                    // Any other interaction goes to the state layer, together with the LaunchScope
                    // held in second.
                    scanState.stateLayer.handleInteraction(interaction, this.second as LaunchScope)
                }
            }
            8 -> {
                val interaction = value as InteractionEvent
                val actionState2 = this.first as ActionState2
                // Data events wait in pendingInteractions until actionState2 is initialized; after
                // that they are handled directly.
                if (interaction is DataEvent) {
                    if (actionState2.initialized) {
                        actionState2.handleDataEvent(interaction)
                    } else {
                        actionState2.pendingInteractions.add(interaction)
                    }
                } else {
                    var stateLayer = actionState2.stateLayer
                    // The state layer is created on the first non-data event, using the current
                    // bounded and layerColor values. The node is refreshed before the new layer is
                    // stored.
                    if (stateLayer == null) {
                        val layerColor = actionState2.layerColor
                        val bounded = actionState2.bounded
                        stateLayer = InteractionStateLayer(bounded, layerColor)
                        NodeInvalidation.refresh(actionState2)
                        actionState2.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, this.second as LaunchScope)
                }
            }
            9 -> {
                val interaction = value as InteractionEvent
                var pressed = true
                // Example: two starts and then one stop leave the count at 1, so pressed stays
                // true. One more cancel brings it to 0, so pressed becomes false. Any count at or
                // below zero means not pressed.
                val pressCount = this.first as Ref.IntRef
                if (interaction is StartEvent) {
                    pressCount.element++
                } else if (interaction is StopEvent) {
                    pressCount.element--
                } else if (interaction is CancelEvent) {
                    pressCount.element--
                }
                if (pressCount.element <= 0) {
                    pressed = false
                }
                val node = this.second as PressStateNode
                // The node is marked changed only when pressed actually flips, so a repeated start
                // that leaves it true causes no notification.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    NodeInvalidation.notifyChanged(node)
                }
            }
            else -> {
                // Emit the entries of the array that match any changed value, if there are any
                val set = value as Set<String>
                val matches = SetAccumulator()
                // second holds the candidate strings. Each one is checked with
                // StringUtils.contains against every value in the emitted set, and is added once
                // for each value it matches.
                for (str in this.second as Array<String>) {
                    for (str2 in set) {
                        if (StringUtils.contains(str, str2, true)) {
                            matches.add(str)
                        }
                    }
                }
                val built = SetUtils.build(matches)
                var result: SetAccumulator? = built
                // An empty result becomes null, so nothing is emitted downstream. Example:
                // candidates [a, b] with set {x} and no match produce no emission.
                if (built.backing.isEmpty()) {
                    result = null
                }
                if (result != null) {
                    (this.first as FlowSink).emit(result)
                }
            }
        }
    }
}
