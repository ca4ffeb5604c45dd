package app.i18n;

/**
 * Styles for formatting monetary amounts.
 */
enum FormatStyle
{
    EXACT,

    TRUNCATED_WITH_K,

    NO_CURRENCY_SIGN_AND_NO_GROUPING_SYMBOL_STYLE;
};
