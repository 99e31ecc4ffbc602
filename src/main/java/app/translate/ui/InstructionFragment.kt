/*
 * Shows one page of a five-page instruction sequence: the "section_number" argument picks one of
 * five layouts, and onViewCreated wires that layout's nextLayout view to the host activity. The
 * host activity must implement InstructionChangeListener, because the cast in onViewCreated throws
 * otherwise. Taps go through a ScaleTouchAnimator, which forwards the click to onNextClick.
 */
package app.translate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.anim.ScaleTouchAnimator
import app.helpers.interfaces.InstructionChangeListener
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class InstructionFragment: Fragment() {
    private var listener:InstructionChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view:View? = null
        arguments?.let {
            try {
                // A missing key reads as 0 and gives the first layout; values outside 0..4, or
                // null arguments, leave view null, so the fragment has no view and onViewCreated
                // is not called.
                when(it.getInt("section_number")){
                    0-> {
                        view = inflater.inflate(
                            R.layout.fragment_instruction_first, container, false)
                    }
                    1-> {
                        view = inflater.inflate(
                            R.layout.fragment_instruction_second, container, false)
                    }
                    2-> {
                        view = inflater.inflate(
                            R.layout.fragment_instruction_third, container, false)
                    }
                    3-> {
                        view = inflater.inflate(
                            R.layout.fragment_instruction_four, container, false)
                    }
                    4-> {
                        view = inflater.inflate(
                            R.layout.fragment_instruction_five, container, false)
                    }
                }

            }catch (e:Exception){
                try {
                    // The section number is put before the message, so section 3 with message "x"
                    // is recorded as "case # 3x".
                    FirebaseCrashlytics.getInstance().recordException(Exception("case # ${arguments?.getInt("section_number")}${e.message}"))
                }catch (e:Exception){
                }
            }

        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener = activity as InstructionChangeListener
        // nextLayout must exist in every one of the five layouts, or findViewById returns null
        // here.
        val animator = ScaleTouchAnimator.attach(view.findViewById(R.id.nextLayout))
        animator.setScale(1, 10f)
        animator.setPressDuration(20)
        animator.setReleaseDuration(60)
        animator.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        animator.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        // The listener is read when the tap happens, so the click always reaches the activity
        // captured in onViewCreated.
        animator.setOnClickListener {listener?.onNextClick()}
    }
}
