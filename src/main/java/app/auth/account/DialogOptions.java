package app.auth.account;

/**
 * Must be set on an InputDialog before it is shown; InputDialog reads it with no null guard.
 */
public class DialogOptions
{
    /**
     *  Defines the hint text (placeholder) for the input field.
     *  This hint text is displayed when the input field is empty and
     *  disappears once the user starts typing.
     */
    public String hint;

    /**
     * Specifies the type of input the field accepts. You can customize
     * this to filter input types such as text, numbers, or emails.
     * If left null, the field keeps its own input type.
     */
    public Integer inputType;
}
