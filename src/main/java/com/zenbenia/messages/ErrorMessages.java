/*
 * Turns an integer result or error code into user-facing text by looking up a string resource
 * through the Android Context passed in. One static method does all the work as a flat switch:
 * each listed code picks a single StringIds constant and returns Resources.getString for it, so
 * the text follows the Context's current locale and configuration, while every unlisted code
 * returns an empty string without touching the Context. The listed codes form separate numeric
 * blocks, each tied to a family of resource names: -2 to 129, 1000 to 1041, sparse 2000s and
 * 3000s, 4096 to 4098, 8193 to 8195, four 990000s blocks and 999999. Nothing is stored or cached
 * between calls, so no call order is required.
 */
package com.zenbenia.messages;

import android.content.Context;
import sdk.trade.res.values.text.StringIds;

/**
 * Has no fields and no instance behaviour; it only groups the static lookup. Being
 * package-private, it can be called only from classes in com.zenbenia.messages, so any change to a
 * mapping here alters the text shown by every such caller at once.
 */
class ErrorMessages {
    // Maps a result or error code to its localized message; codes without a message give an empty string.
    static String getErrorMessage(Context context, int errorCode) {

        // Dispatch is by exact int equality, so the textual order of the case labels does not
        // decide which branch runs; that is why codes 7 to 99 can be listed after 8195 without
        // effect. Java rejects two case labels with the same constant, so a new code must use a
        // value not already listed here or the class will not compile.
        switch (errorCode) {
            // Zero is a listed code like any other, so a zero result still yields text rather than
            // the empty default. Codes 0, 1 and -1 are the three that select
            // camd_connect_callback_ resources.
            case 0:
                // getResources().getString resolves the id against the Context's current
                // configuration, so the same code can return different text under different
                // locales. If a StringIds value has no matching resource at run time, getString
                // throws Resources.NotFoundException instead of falling back to the empty string
                // used by the default branch.
                return context.getResources().getString(StringIds.camd_connect_callback_success);

            case 1:
                // StringIds constants are referenced by name, so renaming or removing one in
                // sdk.trade.res.values.text.StringIds makes this class fail to compile rather than
                // fail at run time; the same holds for every case below.
                return context.getResources().getString(StringIds.camd_connect_callback_error);

            // -1 and -2 are the only negative codes with a case; any other negative value, for
            // example -3 or Integer.MIN_VALUE, matches no label and returns the empty string.
            case -1:
                return context.getResources().getString(StringIds.camd_connect_callback_disconnect);

            // Codes 2 to 6 use resources named camd_callback_code_ followed by the code itself, so
            // 2 selects camd_callback_code_2; case 2 sits here while 3 to 6 come after the relogin
            // cases, which changes nothing at run time.
            case 2:
                // getString is called with no format arguments, so the resource text comes back as
                // stored, with any placeholders left unfilled; a caller wanting substituted values
                // must format the returned string itself.
                return context.getResources().getString(StringIds.camd_callback_code_2);

            // 100 to 106 select camd_login_callback_ resources, but 107 to 109 and 111 to 129 map
            // to camd_cancelerror_callback_ resources listed further down, so within the 100s the
            // hundreds digit alone does not tell which resource family a code belongs to.
            case 100:
                return context.getResources().getString(StringIds.camd_login_callback_success);

            case 101:
                return context.getResources().getString(StringIds.camd_login_callback_account_nok);

            case 102:
                return context.getResources().getString(StringIds.camd_login_callback_operator_nok);

            case 103:
                return context.getResources().getString(StringIds.camd_login_callback_ip_not_authorized);

            case 104:
                return context.getResources().getString(StringIds.camd_login_callback_account_key_error);

            case 105:
                return context.getResources().getString(StringIds.camd_login_callback_wrong_version_id);

            case 106:
                return context.getResources().getString(StringIds.camd_login_callback_legal_user);

            // 110 and -2 are the pair that select camd_relogin_callback_ resources, success and
            // error respectively; 110 also fills the gap between 109 and 111, which is what keeps
            // every code from -2 to 129 covered.
            case 110:
                return context.getResources().getString(StringIds.camd_relogin_callback_success);

            case -2:
                return context.getResources().getString(StringIds.camd_relogin_callback_error);

            case 3:
                return context.getResources().getString(StringIds.camd_callback_code_3);

            case 4:
                return context.getResources().getString(StringIds.camd_callback_code_4);

            case 5:
                return context.getResources().getString(StringIds.camd_callback_code_5);

            case 6:
                return context.getResources().getString(StringIds.camd_callback_code_6);

            // From 1000 to 1041 the number at the end of the resource name is the code minus 900:
            // 1000 gives camd_login_reason_100, and 1023 gives 1023 − 900 = 123, so
            // camd_login_reason_123. The rule holds for each case in this block, ending with 1041
            // → camd_login_reason_141; 1042 to 1999 have no case and return empty.
            case 1000:
                return context.getResources().getString(StringIds.camd_login_reason_100);

            case 1001:
                return context.getResources().getString(StringIds.camd_login_reason_101);

            case 1002:
                return context.getResources().getString(StringIds.camd_login_reason_102);

            case 1003:
                return context.getResources().getString(StringIds.camd_login_reason_103);

            case 1004:
                return context.getResources().getString(StringIds.camd_login_reason_104);

            case 1005:
                return context.getResources().getString(StringIds.camd_login_reason_105);

            case 1006:
                return context.getResources().getString(StringIds.camd_login_reason_106);

            // Every case ends in return, so control never falls through to the next label. If a
            // return were removed, the lookup would still run but its result would be discarded
            // and execution would continue into the following case, returning that code's text
            // instead.
            case 1007:
                return context.getResources().getString(StringIds.camd_login_reason_107);

            case 1008:
                return context.getResources().getString(StringIds.camd_login_reason_108);

            case 1009:
                return context.getResources().getString(StringIds.camd_login_reason_109);

            case 1010:
                return context.getResources().getString(StringIds.camd_login_reason_110);

            case 1011:
                return context.getResources().getString(StringIds.camd_login_reason_111);

            case 1012:
                return context.getResources().getString(StringIds.camd_login_reason_112);

            case 1013:
                return context.getResources().getString(StringIds.camd_login_reason_113);

            case 1014:
                return context.getResources().getString(StringIds.camd_login_reason_114);

            case 1015:
                return context.getResources().getString(StringIds.camd_login_reason_115);

            case 1016:
                return context.getResources().getString(StringIds.camd_login_reason_116);

            case 1017:
                return context.getResources().getString(StringIds.camd_login_reason_117);

            case 1018:
                return context.getResources().getString(StringIds.camd_login_reason_118);

            case 1019:
                return context.getResources().getString(StringIds.camd_login_reason_119);

            case 1020:
                return context.getResources().getString(StringIds.camd_login_reason_120);

            case 1021:
                return context.getResources().getString(StringIds.camd_login_reason_121);

            case 1022:
                return context.getResources().getString(StringIds.camd_login_reason_122);

            case 1023:
                return context.getResources().getString(StringIds.camd_login_reason_123);

            case 1024:
                return context.getResources().getString(StringIds.camd_login_reason_124);

            case 1025:
                return context.getResources().getString(StringIds.camd_login_reason_125);

            case 1026:
                return context.getResources().getString(StringIds.camd_login_reason_126);

            case 1027:
                return context.getResources().getString(StringIds.camd_login_reason_127);

            case 1028:
                return context.getResources().getString(StringIds.camd_login_reason_128);

            case 1029:
                return context.getResources().getString(StringIds.camd_login_reason_129);

            case 1030:
                return context.getResources().getString(StringIds.camd_login_reason_130);

            case 1031:
                return context.getResources().getString(StringIds.camd_login_reason_131);

            case 1032:
                return context.getResources().getString(StringIds.camd_login_reason_132);

            case 1033:
                return context.getResources().getString(StringIds.camd_login_reason_133);

            case 1034:
                return context.getResources().getString(StringIds.camd_login_reason_134);

            case 1035:
                return context.getResources().getString(StringIds.camd_login_reason_135);

            case 1036:
                return context.getResources().getString(StringIds.camd_login_reason_136);

            case 1037:
                return context.getResources().getString(StringIds.camd_login_reason_137);

            case 1038:
                return context.getResources().getString(StringIds.camd_login_reason_138);

            case 1039:
                return context.getResources().getString(StringIds.camd_login_reason_139);

            case 1040:
                return context.getResources().getString(StringIds.camd_login_reason_140);

            case 1041:
                return context.getResources().getString(StringIds.camd_login_reason_141);

            // The 2000s block is sparse: 2002, 2003 and 2010 have no case and return empty, so the
            // limitation number is not a fixed offset from the code. 2000 and 2001 give
            // limitation1 and limitation2, 2004 continues with limitation3, and counting on past
            // the gaps 2011 gives limitation9, not 12 as code − 1999 would suggest.
            case 2000:
                return context.getResources().getString(StringIds.camd_request_callback_limitation1);

            case 2001:
                return context.getResources().getString(StringIds.camd_request_callback_limitation2);

            case 2004:
                return context.getResources().getString(StringIds.camd_request_callback_limitation3);

            case 2005:
                return context.getResources().getString(StringIds.camd_request_callback_limitation4);

            case 2006:
                return context.getResources().getString(StringIds.camd_request_callback_limitation5);

            case 2007:
                return context.getResources().getString(StringIds.camd_request_callback_limitation6);

            case 2008:
                return context.getResources().getString(StringIds.camd_request_callback_limitation7);

            case 2009:
                return context.getResources().getString(StringIds.camd_request_callback_limitation8);

            case 2011:
                return context.getResources().getString(StringIds.camd_request_callback_limitation9);

            case 2012:
                return context.getResources().getString(StringIds.camd_request_callback_limitation10);

            case 2013:
                return context.getResources().getString(StringIds.camd_request_callback_limitation11);

            case 2014:
                return context.getResources().getString(StringIds.camd_request_callback_limitation12);

            // 2015 → camd_request_callback_limitation13 is the last case of this block; codes 2016
            // to 3000 match nothing and return the empty string.
            case 2015:
                return context.getResources().getString(StringIds.camd_request_callback_limitation13);

            // Codes 3001 to 3038 map to camd_ordererror_callback_ resources with many gaps: 3003,
            // 3004, 3008, 3012 to 3016, 3018, 3024, 3025, 3027 to 3029 and 3031 to 3034 have no
            // case, so each of them returns empty, as does everything from 3039 to 4095.
            case 3001:
                return context.getResources().getString(StringIds.camd_ordererror_callback_data_is_invalid);

            case 3002:
                return context.getResources().getString(StringIds.camd_ordererror_callback_number_order_exceed_upper_limit);

            // 3005 and 3007 read two separate ids, camd_ordererror_callback_duplicate_order9 and
            // camd_ordererror_callback_duplicate_order; similar names do not mean shared text, and
            // editing one resource leaves the other code's message as it was.
            case 3005:
                return context.getResources().getString(StringIds.camd_ordererror_callback_duplicate_order9);

            case 3006:
                return context.getResources().getString(StringIds.camd_ordererror_callback_invalid_order_type);

            case 3007:
                return context.getResources().getString(StringIds.camd_ordererror_callback_duplicate_order);

            case 3009:
                return context.getResources().getString(StringIds.camd_ordererror_callback_offset_flag_exceed_volume);

            // 3010 selects camd_ordererror_callback_direction_error while code 76 selects
            // camd_cancelerror_callback_direction_error; the names differ only in the family
            // prefix, and the two codes read from distinct ids.
            case 3010:
                return context.getResources().getString(StringIds.camd_ordererror_callback_direction_error);

            case 3011:
                return context.getResources().getString(StringIds.camd_ordererror_callback_invalid_action_order);

            case 3017:
                return context.getResources().getString(StringIds.camd_ordererror_callback_order_price_exceed_range);

            case 3019:
                return context.getResources().getString(StringIds.camd_ordererror_callback_price_type_unauthorized);

            case 3020:
                return context.getResources().getString(StringIds.camd_ordererror_callback_no_rights);

            case 3021:
                return context.getResources().getString(StringIds.camd_ordererror_callback_hedge_flag_unauthorized);

            case 3022:
                return context.getResources().getString(StringIds.camd_ordererror_callback_no_position);

            case 3023:
                return context.getResources().getString(StringIds.camd_ordererror_callback_account_no_rights);

            case 3026:
                return context.getResources().getString(StringIds.camd_ordererror_callback_price_not_in_tick);

            case 3030:
                return context.getResources().getString(StringIds.camd_ordererror_callback_no_tradable_contract);

            case 3035:
                return context.getResources().getString(StringIds.camd_ordererror_callback_account_no_tradable_contract);

            case 3036:
                return context.getResources().getString(StringIds.camd_ordererror_callback_account_blacklist);

            case 3037:
                return context.getResources().getString(StringIds.camd_ordererror_callback_contract);

            case 3038:
                return context.getResources().getString(StringIds.camd_ordererror_callback_contract_not_tradable);

            // 4096, 4097 and 4098 are three consecutive codes on camd_cancelerror_callback_
            // resources; 4095, 4099 and the values up to 8192 have no case and return empty.
            case 4096:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_active);

            case 4097:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_found);

            case 4098:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_user_no_rights);

            // 8193 to 8195 reuse the camd_callback_code_ naming seen for 2 to 6, with the code as
            // the suffix, so 8194 selects camd_callback_code_8194; 8196 and above, up to 990000,
            // return empty.
            case 8193:
                return context.getResources().getString(StringIds.camd_callback_code_8193);

            case 8194:
                return context.getResources().getString(StringIds.camd_callback_code_8194);

            case 8195:
                return context.getResources().getString(StringIds.camd_callback_code_8195);

            // Codes 7 through 99 follow here, each on its own camd_cancelerror_callback_ resource
            // with no gaps; together with the cases above and 107 to 129 below, they make every
            // integer from -2 to 129 a listed code.
            case 7:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_property);

            case 8:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_algorithm);

            case 9:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_duplicate_action);

            case 10:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_session_id);

            case 11:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_insufficient_length);

            case 12:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_cancellation_transfer);

            case 13:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_trade_transfer);

            case 14:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_position_query);

            case 15:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_capital_query);

            case 16:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_query);

            case 17:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_trade_query);

            case 18:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_account_information_query);

            case 19:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_limits_query);

            case 20:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_handling_action_change);

            case 21:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_commodities_query);

            case 22:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_clearing_information_query);

            case 23:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_session_information_query);

            case 24:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_condition_order_query);

            case 25:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_fee_query);

            case 26:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_initialization);

            case 27:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_ask_information);

            case 28:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_market_wise_order_query);

            case 29:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_financial_account_query);

            case 30:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_fund_flow_query);

            case 31:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_trading_limit);

            case 32:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_book_subscription);

            case 33:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_exchange_message);

            case 34:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_book_query);

            case 35:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_ctp_message_subscription);

            case 36:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_broker_entered);

            case 37:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_direction_incorrect);

            case 38:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_opened);

            // 39 reads camd_cancelerror_callback_not_active, a different id from
            // camd_cancelerror_callback_order_not_active used by 4096, so these two codes can show
            // different text even though the names are close.
            case 39:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_not_active);

            case 40:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_numbers_exceeded);

            case 41:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order);

            case 42:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_sent);

            case 43:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_transaction_sent);

            case 44:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_no_communication_with_market);

            case 45:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_stop_loss);

            case 46:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_orders);

            case 47:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_send_failed);

            case 48:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_send_process);

            case 49:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_filed_missing_or_incorrect);

            case 50:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_failed_no_tradable_volume);

            case 51:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_quote);

            case 52:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_price_increment);

            case 53:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_price_decrement);

            case 54:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_core_contract);

            case 55:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_incorrect);

            case 56:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_quantity);

            case 57:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_numbers);

            case 58:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_equivalent_to_submitted);

            case 59:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_supported_by_quotes_submitted);

            case 60:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_cancelled);

            case 61:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_transferred);

            case 62:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_duplicate_order_not_generated);

            case 63:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_type_not_supported);

            case 64:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_volume);

            case 65:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_price_direction);

            case 66:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_user_id);

            case 67:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_incomplete);

            case 68:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_parameters);

            case 69:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_storage_expiration);

            case 70:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_permission_to_place_orders);

            case 71:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_execution_code);

            case 72:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_parsing_message);

            case 73:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_manual_operations_performed);

            case 74:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_market_closure);

            case 75:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_user_quotes_banned);

            case 76:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_direction_error);

            case 77:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_instruction_parsing_mistake);

            case 78:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_account_segment);

            case 79:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_user_closed_positions);

            case 80:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_instruction_still_executing);

            case 81:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_time_agreed);

            case 82:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_query_exceeded_the_limit);

            case 83:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_unable_to_complete_the_request_instruction);

            case 84:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_parameters_not_specified);

            // 85 reads camd_cancelerror_callback_quotequote and 125 reads
            // camd_cancelerror_callback_quotenquote; the names differ by one letter but are
            // separate ids, so a change to one resource does not affect the other code.
            case 85:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_quotequote);

            case 86:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_failed_to_identify_products);

            case 87:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_volume_greater_than_one);

            case 88:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_no_offers_submitted);

            case 89:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_only_quotes_sent);

            case 90:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_inappropriate_instruction_received_from_broker);

            case 91:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_sessions);

            case 92:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_excess_application_timeout);

            case 93:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_with_broker);

            case 94:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_quote_order);

            case 95:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_category);

            case 96:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_invalid_market_state);

            case 97:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_subscription_with_the_initiator);

            case 98:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_missing_or_invalid_quotes);

            case 99:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_number_incorrect);

            // 107 to 109 and 111 to 129 carry the camd_cancelerror_callback_ family past 99,
            // interleaved with the login codes 100 to 106 and the relogin code 110 handled earlier
            // in the switch.
            case 107:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_placed);

            case 108:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_deleted_from_stock_exchange);

            case 109:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_executing);

            case 111:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_removed_by_broker);

            case 112:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_not_accepted_by_the_broker);

            case 113:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_not_accepted_by_the_stock_exchange);

            case 114:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_orders_number_changed);

            case 115:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_congested);

            case 116:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_not_removed_in_stock_exchange);

            case 117:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_orders_restored_in_stock_exchange);

            case 118:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_number);

            case 119:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_removed_from_stock_exchange);

            case 120:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_no_offers_in_market);

            case 121:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_order_does_not_match_to_offers_in_the_market);

            case 122:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_noquotes);

            case 123:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_broker_does_not_support_quotes);

            case 124:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_market_no_quotes);

            case 125:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_quotenquote);

            case 126:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_invalid_volume);

            case 127:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_price_range);

            case 128:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_orders_not_received);

            // 129 closes the unbroken run that starts at -2; codes 130 to 999 have no case and
            // return the empty string.
            case 129:
                return context.getResources().getString(StringIds.camd_cancelerror_callback_trading_started);

            // The 990000s are split by hundreds into four gap-free blocks, each with its own
            // prefix: 990001–990013 future_inputError_, 990101–990110 future_cancelError_,
            // 990201–990210 future_changeError_ and 990301–990314 future_quoteError_. Values
            // between blocks, such as 990014 or 990100, have no case and return empty.
            case 990001:
                return context.getResources().getString(StringIds.future_inputError_ContractCodeWrong);

            case 990002:
                return context.getResources().getString(StringIds.future_inputError_ClOrderIDAlreadyUse);

            case 990003:
                return context.getResources().getString(StringIds.future_inputError_OpenAmountIsNull);

            case 990004:
                return context.getResources().getString(StringIds.future_inputError_OpenAmountNotMultiple);

            case 990005:
                return context.getResources().getString(StringIds.future_inputError_PriceValueWrong);

            case 990006:
                return context.getResources().getString(StringIds.future_inputError_ContractIsExpire);

            case 990007:
                return context.getResources().getString(StringIds.future_inputError_MarketClose);

            case 990008:
                return context.getResources().getString(StringIds.future_inputError_SendExchangeErrorAlreadyFilter);

            case 990009:
                return context.getResources().getString(StringIds.future_inputError_OpenOrderListIsNull);

            case 990010:
                return context.getResources().getString(StringIds.future_inputError_NOtCreate);

            case 990011:
                return context.getResources().getString(StringIds.future_inputError_OpenAmountMoreThanPosition);

            case 990012:
                return context.getResources().getString(StringIds.future_inputError_CurrentVolIsZero);

            case 990013:
                return context.getResources().getString(StringIds.future_inputError_OpenAmountMoreThanLimit);

            case 990101:
                return context.getResources().getString(StringIds.future_cancelError_FilterSSGUIDIsNull);

            case 990102:
                return context.getResources().getString(StringIds.future_cancelError_LocalIDIsNull);

            case 990103:
                return context.getResources().getString(StringIds.future_cancelError_OrderRefIsNull);

            case 990104:
                return context.getResources().getString(StringIds.future_cancelError_OrderNotActive);

            case 990105:
                return context.getResources().getString(StringIds.future_cancelError_AlreadySendExchangeCancel);

            case 990106:
                return context.getResources().getString(StringIds.future_cancelError_BL);

            case 990107:
                return context.getResources().getString(StringIds.future_cancelError_SSOrderNotSendExchage);

            case 990108:
                return context.getResources().getString(StringIds.future_cancelError_ShortCannotSendExchage);

            case 990109:
                return context.getResources().getString(StringIds.future_cancelError_ShortNotCancel);

            case 990110:
                return context.getResources().getString(StringIds.future_cancelError_ShortNotCancelByQuote);

            // Within a block, position is the code minus the block base: 990207 − 990200 = 7, and
            // the seventh case here selects future_changeError_SSOrderNotSendExchangeChanged.
            case 990201:
                return context.getResources().getString(StringIds.future_changeError_ShortPriceIsHasChanged);

            case 990202:
                return context.getResources().getString(StringIds.future_changeError_FilterOrderChangePrice);

            case 990203:
                return context.getResources().getString(StringIds.future_changeError_MarketTimeForChagne);

            case 990204:
                return context.getResources().getString(StringIds.future_changeError_OrderAlreadyChange);

            case 990205:
                return context.getResources().getString(StringIds.future_changeError_NoOpenPosition);

            case 990206:
                return context.getResources().getString(StringIds.future_changeError_OrderNotExchangeOrderId);

            case 990207:
                return context.getResources().getString(StringIds.future_changeError_SSOrderNotSendExchangeChanged);

            case 990208:
                return context.getResources().getString(StringIds.future_changeError_PriceChaneParaError);

            case 990209:
                return context.getResources().getString(StringIds.future_changeError_PriceTypeNoChange);

            case 990210:
                return context.getResources().getString(StringIds.future_changeError_OrderCantChangePrice);

            // 990301 to 990314 is the longest of the four blocks at fourteen codes; 990315 up to
            // 999998 has no case.
            case 990301:
                return context.getResources().getString(StringIds.future_quoteError_ShortQuoteCantSendExchage);

            case 990302:
                return context.getResources().getString(StringIds.future_quoteError_BidAskPriceCantNull);

            case 990303:
                return context.getResources().getString(StringIds.future_quoteError_BidAskPriceSame);

            case 990304:
                return context.getResources().getString(StringIds.future_quoteError_ShortQuoteAllReady);

            case 990305:
                return context.getResources().getString(StringIds.future_quoteError_QuoteOrderDontNot);

            case 990306:
                return context.getResources().getString(StringIds.future_quoteError_OrderHasInvalid);

            case 990307:
                return context.getResources().getString(StringIds.future_quoteError_AskPriceIsBid);

            case 990308:
                return context.getResources().getString(StringIds.future_quoteError_OrderNotExchageID);

            case 990309:
                return context.getResources().getString(StringIds.future_quoteError_QuoteHasInvalid);

            case 990310:
                return context.getResources().getString(StringIds.future_quoteError_ShortQuoteCantCancel);

            case 990311:
                return context.getResources().getString(StringIds.future_quoteError_OrderIsCreate);

            case 990312:
                return context.getResources().getString(StringIds.future_quoteError_OrderIsCantCancelByQuote);

            case 990313:
                return context.getResources().getString(StringIds.future_quoteError_ShortQuoteCantCancelByQuote);

            case 990314:
                return context.getResources().getString(StringIds.future_quoteError_QuoteCantSendExchage);

            // 999999 is the only listed code above 990314 and selects future_other_Msg; it is not
            // part of any hundred-block.
            case 999999:
                return context.getResources().getString(StringIds.future_other_Msg);

            // Reached by every int not listed above, including Integer.MAX_VALUE. It returns the
            // empty literal without calling context, so a null Context goes unnoticed for unlisted
            // codes but throws NullPointerException at getResources() for any listed code. Callers
            // receive an empty string rather than null for unlisted codes, so they can test it
            // with isEmpty directly.
            default:
                return "";
        }
    }
}
