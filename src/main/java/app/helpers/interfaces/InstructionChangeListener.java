package app.helpers.interfaces;

/**
 * Implemented by the activity hosting the instruction pages; told when a page's next button is tapped.
 */
public interface InstructionChangeListener {
    void onNextClick();
}
