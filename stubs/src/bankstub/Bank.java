/*
 * Keeps all state in memory, so devices, PINs, sessions, balances and limit usage last only as
 * long as the Bank object. A device is first registered by registerAndActivateMobileDevice;
 * verifyMobilePin then creates the session that each account, bank, beneficiary, client and
 * payment method looks up through session. Registering again or logging in again drops that
 * device's earlier sessions. Transfers and payments pass checkLimitsAndFunds first; post then
 * changes the ledger and available balances alike and appends a transaction. Daily limit usage
 * counts only on the current UTC day, and the duplicate check keys on day, account, payee and
 * amount.
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's in-memory bank: one client, its accounts, limits, beneficiaries and the banks it can pay into,
 * seeded from stubs/bank.json, plus the devices, PINs and sessions it learns while it runs. One method per endpoint;
 * each reads the request's JSON (keys as the app's models name them) and answers from this state, or throws
 * {@link Refusal}. Dates go out as yyyy-MM-dd'T'HH:mm:ss'Z' (UTC, the app's Gson date format); amounts as plain
 * strings with two decimals, e.g. "4500.00" (the app calls toDouble() on them).
 */
final class Bank {
    static final int MAX_PIN_TRIES = 3;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    // ---- Seed types: the field names are the keys of bank.json ----
    static final class Seed { Client client; List<Account> accounts; List<Beneficiary> beneficiaries; List<BankInfo> banks; }

    static final class Client {
        String clientNumber, idNumber, cellNumber, cardPin, title, initials, firstNames, surname, preferredName,
                identityType, dateOfBirth, gender, race, maritalStatus, residentialStatus, streetCode, postalCode,
                emailAddress, homeDialCode, homeTelephone, workDialCode, workTelephone, faxDialCode, faxNumber;
        List<String> streetAddress, postalAddress;
    }

    static final class Account {
        String accountNumber, accountName, productCode, statusCode, startDate;
        BigDecimal ledgerBalance, availableBalance;
        List<Limit> limits;
        List<Txn> transactions; // oldest first
    }

    /** kind: TRANSACTION (type LT001, binds each payment and transfer), DAILY_PAYMENTS or DAILY_TRANSFERS. */
    static final class Limit {
        String type, kind, description, dateChanged;
        BigDecimal amount, maximum;
        transient BigDecimal used = BigDecimal.ZERO;
        transient LocalDate usedOn;
    }

    static final class Txn {
        int daysAgo; // seed only
        String number, date, description, reference, beneficiaryName, beneficiaryReference;
        BigDecimal amount, balance;
    }

    static final class Beneficiary {
        String number, code, name, status, accountNumber, bank, bankBranch, accountType, beneficiaryReference,
                ownStatementReference, lastPaymentDate;
        Integer lastPaymentDaysAgo; // seed only
        BigDecimal lastPaymentAmount;
    }

    static final class BankInfo {
        String code, description, defaultBranchCode, rtc;
        List<Branch> branches;

        boolean hasBranch(String branch) {
            return branch.equals(defaultBranchCode) && !"0".equals(branch)
                    || branches.stream().anyMatch(b -> b.code.equals(branch));
        }
    }

    static final class Branch { String code, description; }

    // ---- State learnt while running ----
    static final class Device {
        final String id;
        String mobilePin, lastLogin;
        int wrongTries;
        Device(String id) { this.id = id; }
        boolean locked() { return wrongTries >= MAX_PIN_TRIES; }
    }

    record Session(String id, String device) {}

    /** What an endpoint answers: the parts of Processed and the reply's SessionID, or a whole body of its own. */
    record Reply(JsonElement advisory, JsonElement key, JsonElement data, String sessionId, JsonObject body) {
        Reply(JsonElement advisory, JsonElement key, JsonElement data, String sessionId) {
            this(advisory, key, data, sessionId, null);
        }
    }

    /** A business refusal, answered as the Error object (HTTP 200, or 409 for the duplicate warning, type "W"). */
    static final class Refusal extends RuntimeException {
        final String number, element, type;
        final int httpStatus;

        Refusal(String number, String element, String message) { this(number, element, message, "E", 200); }

        Refusal(String number, String element, String message, String type, int httpStatus) {
            super(message);
            this.number = number;
            this.element = element;
            this.type = type;
            this.httpStatus = httpStatus;
        }

        JsonObject json() {
            return obj("ErrorMessage", getMessage(), "ErrorElement", element, "ErrorNumber", number, "ErrorType", type);
        }
    }

    private final Client client;
    private final List<Account> accounts;
    private final List<Beneficiary> beneficiaries;
    private final List<BankInfo> banks;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Set<String> paymentsToday = new HashSet<>(); // duplicate keys: day|from|payee|amount
    private int nextTxn = 1000;

    Bank(String seedJson) {
        Seed seed = new Gson().fromJson(seedJson, Seed.class);
        client = seed.client;
        accounts = seed.accounts;
        beneficiaries = seed.beneficiaries;
        banks = seed.banks;
        Instant today = LocalDate.now(ZoneOffset.UTC).atTime(10, 0).toInstant(ZoneOffset.UTC);
        for (Account a : accounts) {
            // Seed transactions get dates from daysAgo and balances counted back from the ledger balance.
            a.transactions.sort(Comparator.comparingInt((Txn t) -> t.daysAgo).reversed());
            BigDecimal balance = a.ledgerBalance;
            for (int i = a.transactions.size() - 1; i >= 0; i--) {
                Txn t = a.transactions.get(i);
                t.balance = balance;
                balance = balance.subtract(t.amount);
                t.date = DATE.format(today.minus(t.daysAgo, ChronoUnit.DAYS));
            }
            for (Txn t : a.transactions) t.number = String.valueOf(nextTxn++);
            for (Limit l : a.limits) { l.used = BigDecimal.ZERO; l.usedOn = LocalDate.now(ZoneOffset.UTC); }
        }
        for (Beneficiary b : beneficiaries) {
            if (b.lastPaymentDaysAgo != null) b.lastPaymentDate = DATE.format(today.minus(b.lastPaymentDaysAgo, ChronoUnit.DAYS));
        }
    }

    // =================================== Auth ===================================

    /**
     * CallResult, which the app stores as the user status that picks its splash page:
     * UNREGISTERED = unknown device, no identity given (start registration: the identity page);
     * EXISTING = unknown device, identity matches the client (next: register the device with card PIN + mobile PIN);
     * REGISTERED = registered device (the login page); LOCKED = registered device whose mobile PIN is locked.
     * Identity fields that do not match the client are refused.
     */
    Reply verifyMobileDevice(JsonObject r) {
        String deviceId = required(r, "Device");
        String cn = str(r, "ClientNumber"), id = str(r, "IdentityNumber"), cell = str(r, "CellNumber");
        boolean identityGiven = cn != null || id != null || cell != null;
        Device device = devices.get(deviceId);
        String status;
        if (device != null) {
            checkIdentity(cn, id, cell, false);
            status = device.locked() ? "LOCKED" : "REGISTERED";
        } else if (identityGiven) {
            checkIdentity(cn, id, cell, true);
            status = "EXISTING";
        } else {
            status = "UNREGISTERED";
        }
        boolean known = !status.equals("UNREGISTERED");
        JsonObject advisory = obj("CallResult", status, "ClientNumber", known ? client.clientNumber : null,
                "SneakPeakBalanceAllowed", "N", "AuthenticationDevice", device != null ? "Y" : "N");
        return new Reply(advisory, known ? key(deviceId) : obj("Device", deviceId), null, null);
    }

    /** Client number, ID and cell must all match; the card PIN must be the client's. Re-registering replaces the PIN. */
    Reply registerAndActivateMobileDevice(JsonObject r) {
        String deviceId = required(r, "Device");
        checkIdentity(str(r, "ClientNumber"), str(r, "IdentityNumber"), str(r, "CellNumber"), true);
        if (!required(r, "CardPin").equals(client.cardPin)) throw new Refusal("CARD_PIN", "CardPin", "The card PIN is incorrect.");
        String pin = newPin(r, "MobilePin");
        Device device = new Device(deviceId);
        device.mobilePin = pin;
        devices.put(deviceId, device);
        sessions.values().removeIf(s -> s.device().equals(deviceId));
        JsonObject data = obj("CredentialType", "MOBILE_PIN", "IdentityNumber", client.idNumber,
                "DeviceType", str(r, "DeviceType"), "Manufacturer", str(r, "Manufacturer"));
        return new Reply(obj("CallResult", "REGISTERED"), key(deviceId), data, null);
    }

    /** Checks the mobile PIN of a registered device; wrong tries are counted and lock the device. Issues a new session. */
    Reply verifyMobilePin(JsonObject r) {
        Device device = registeredDevice(r);
        checkIdentity(required(r, "ClientNumber"), str(r, "IdentityNumber"), str(r, "CellNumber"), false);
        String pin = required(r, "MobilePin");
        if (device.locked()) throw locked();
        if (!pin.equals(device.mobilePin)) {
            device.wrongTries++;
            if (device.locked()) throw locked();
            int left = MAX_PIN_TRIES - device.wrongTries;
            throw new Refusal("PIN", "MobilePin", "The PIN is incorrect. " + left + (left == 1 ? " try" : " tries") + " left.");
        }
        device.wrongTries = 0;
        String lastLogin = device.lastLogin;
        device.lastLogin = now();
        sessions.values().removeIf(s -> s.device().equals(device.id));
        Session session = new Session(UUID.randomUUID().toString(), device.id);
        sessions.put(session.id(), session);
        JsonObject advisory = obj("ClientName", client.firstNames + " " + client.surname, "PreferredName", client.preferredName,
                "PinChangeRequired", "N", "LastMobileActivity", lastLogin, "PinTries", 0, "PinTriesExceeded", "N");
        return new Reply(advisory, key(device.id), new JsonObject(), session.id());
    }

    /**
     * Authenticated by the card PIN, not by a session: the splash's PIN link reaches it before login. Stores the new
     * mobile PIN and clears the wrong tries (so it also unlocks a locked device).
     */
    Reply changeMobilePin(JsonObject r) {
        Device device = registeredDevice(r);
        checkIdentity(str(r, "ClientNumber"), str(r, "IdentityNumber"), str(r, "CellNumber"), false);
        if (!required(r, "CardPin").equals(client.cardPin)) throw new Refusal("CARD_PIN", "CardPin", "The card PIN is incorrect.");
        device.mobilePin = newPin(r, "NewMobilePin");
        device.wrongTries = 0;
        return new Reply(obj("PinTries", 0, "PinTriesExceeded", "N"), key(device.id),
                obj("CredentialType", "MOBILE_PIN", "DeviceToActivate", device.id), str(r, "SessionID"));
    }

    // ================================= Accounts =================================

    Reply listAccount(JsonObject r) {
        Session s = session(r);
        JsonArray list = new JsonArray();
        for (Account a : accounts) {
            list.add(obj("AccountNumber", a.accountNumber, "AccountName", a.accountName, "StatusCode", a.statusCode,
                    "ProductCode", a.productCode, "SchemeClientNumber", client.clientNumber,
                    "LedgerBalance", money(a.ledgerBalance), "AvailableBalance", money(a.availableBalance),
                    "ReservedBalance", money(a.ledgerBalance.subtract(a.availableBalance)), "CreditLimit", "0.00",
                    "DormantIndicator", "N", "CurrencyCode", "ZAR"));
        }
        return reply(s, obj("Account", list));
    }

    /** Data keys (GetAccountDataModel): AccountName, LedgerBalance, AvailableBalance, AccountStatus, LastTransactionDate, AccountStartDate, ProductCode. */
    Reply getAccount(JsonObject r) {
        Session s = session(r);
        Account a = account(r, "AccountNumber");
        String last = a.transactions.isEmpty() ? null : a.transactions.get(a.transactions.size() - 1).date;
        return reply(s, obj("AccountName", a.accountName, "LedgerBalance", money(a.ledgerBalance),
                "AvailableBalance", money(a.availableBalance), "AccountStatus", a.statusCode,
                "LastTransactionDate", last, "AccountStartDate", a.startDate, "ProductCode", a.productCode));
    }

    /** Renames an account. */
    Reply changeAccount(JsonObject r) {
        Session s = session(r);
        Account a = account(r, "AccountNumber");
        a.accountName = required(r, "AccountName");
        return reply(s, null);
    }

    /** StartDate and EndDate: yyyy-MM-dd, or longer (only the first ten characters are read); either may be left out. Newest first. */
    Reply listAccountTransaction(JsonObject r) {
        Session s = session(r);
        Account a = account(r, "AccountNumber");
        LocalDate from = day(r, "StartDate"), to = day(r, "EndDate");
        if (from != null && to != null && from.isAfter(to)) throw new Refusal("DATES", "StartDate", "The start date is after the end date.");
        JsonArray list = new JsonArray();
        for (int i = a.transactions.size() - 1; i >= 0; i--) {
            Txn t = a.transactions.get(i);
            LocalDate d = LocalDate.parse(t.date.substring(0, 10));
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                list.add(obj("TransactionNumber", t.number, "TransactionDate", t.date, "EffectiveDate", t.date,
                        "Description", t.description, "StatementReference", t.reference, "Amount", money(t.amount),
                        "Balance", money(t.balance), "Charge", "0.00", "TransactionIdentifier", t.number,
                        "Timestamp", t.date, "BeneficiaryName", t.beneficiaryName, "BeneficiaryReference", t.beneficiaryReference));
            }
        }
        return reply(s, obj("AccountTransactionList", list));
    }

    /**
     * One entry per daily limit (DailyLimit*, UsageAmount = used today); the transaction limit LT001 rides on the
     * first entry (TransactionLimit*), so the app's Transaction tab finds it and its Daily tab lists every entry. An
     * account without a transaction limit gets no TransactionLimit* fields.
     */
    Reply listAccountLimit(JsonObject r) {
        Session s = session(r);
        Account a = account(r, "accountNumber");
        List<JsonObject> entries = new ArrayList<>();
        for (Limit l : a.limits) {
            if (l.kind.startsWith("DAILY")) {
                entries.add(obj("DailyLimitType", l.type, "DailyLimitDescription", l.description,
                        "DailyLimitAmount", money(l.amount), "MaximumDailyLimit", money(l.maximum),
                        "UsageAmount", money(usedToday(l)), "DateChanged", l.dateChanged, "isEditing", false));
            }
        }
        Limit t = transactionLimit(a);
        if (entries.isEmpty()) entries.add(obj("isEditing", false));
        if (t != null) {
            entries.get(0).addProperty("TransactionLimitType", t.type);
            entries.get(0).addProperty("TransactionLimitDescription", t.description);
            entries.get(0).addProperty("TransactionLimitAmount", money(t.amount));
            entries.get(0).addProperty("MaximumTransactionLimit", money(t.maximum));
        }
        JsonArray list = new JsonArray();
        entries.forEach(list::add);
        return reply(s, obj("AccountLimit", list));
    }

    /** Sets one limit (by its type) between 0 and its maximum. A limit of 0 means "no own limit": the maximum binds. */
    Reply changeAccountLimit(JsonObject r) {
        Session s = session(r);
        Account a = account(r, "accountNumber");
        String type = required(r, "limitType");
        Limit l = a.limits.stream().filter(x -> x.type.equals(type)).findFirst()
                .orElseThrow(() -> new Refusal("LIMIT_TYPE", "limitType", "Account " + a.accountNumber + " has no limit of type " + type + "."));
        BigDecimal amount = amount(r, "limitAmount");
        if (amount.signum() < 0) throw new Refusal("LIMIT_AMOUNT", "limitAmount", "The limit may not be negative.");
        if (amount.compareTo(l.maximum) > 0) {
            throw new Refusal("LIMIT_MAXIMUM", "limitAmount", "The limit may not be more than the maximum of R" + money(l.maximum) + ".");
        }
        l.amount = amount;
        l.dateChanged = now();
        boolean daily = l.kind.startsWith("DAILY");
        return reply(s, obj(daily ? "DailyLimitAmount" : "TransactionLimitAmount", money(amount), "RaiseFeeYN", "N"));
    }

    // ============================ Banks, beneficiaries, client ============================

    Reply listBankDefaultBranch(JsonObject r) {
        Session s = session(r);
        JsonArray list = new JsonArray();
        for (BankInfo b : banks) {
            list.add(obj("BankCode", b.code, "BankDescription", b.description, "DefaultBranchCode", b.defaultBranchCode,
                    "BankParticipatingRtcService", b.rtc));
        }
        return reply(s, obj("Bank", list));
    }

    Reply listBankBranch(JsonObject r) {
        Session s = session(r);
        String code = required(r, "bankCode");
        BankInfo bank = banks.stream().filter(b -> b.code.equals(code)).findFirst()
                .orElseThrow(() -> new Refusal("BANK", "bankCode", "Unknown bank " + code + "."));
        JsonArray list = new JsonArray();
        for (Branch b : bank.branches) list.add(obj("BranchCode", b.code, "BranchDescription", b.description));
        return reply(s, obj("BankBranch", list));
    }

    Reply listClientBeneficiary(JsonObject r) {
        Session s = session(r);
        JsonArray list = new JsonArray();
        for (Beneficiary b : beneficiaries) {
            list.add(obj("BeneficiaryNumber", b.number, "BeneficiaryCode", b.code, "BeneficiaryName", b.name,
                    "BeneficiaryStatus", b.status, "BeneficiaryAccountNumber", b.accountNumber, "BankBranch", b.bankBranch,
                    "AccountType", b.accountType, "Bank", b.bank, "LastPaymentDate", b.lastPaymentDate,
                    "LastPaymentAmount", b.lastPaymentAmount == null ? null : money(b.lastPaymentAmount), "isSelected", false,
                    "BeneficiaryReference", b.beneficiaryReference, "OwnStatementReference", b.ownStatementReference));
        }
        return reply(s, obj("Beneficiary", list));
    }

    /**
     * Data keys (GetClientResponseDataModel), chosen from the profile pages:
     * personal: Title, Initials, FirstNames, Surname, IdentityType, IdentityNumber, DateOfBirth, Gender (M/F), Race,
     * MaritalStatus; location: ResidentialStatus, StreetAddressLine1..4, StreetCode, PostalAddressLine1..4, PostalCode;
     * contact: CellNumber, EmailAddress, HomeDialCode, HomeTelephone, WorkDialCode, WorkTelephone, FaxDialCode, FaxNumber.
     */
    Reply getClient(JsonObject r) {
        Session s = session(r);
        Client c = client;
        JsonObject data = obj("Title", c.title, "Initials", c.initials, "FirstNames", c.firstNames, "Surname", c.surname,
                "IdentityType", c.identityType, "IdentityNumber", c.idNumber, "DateOfBirth", c.dateOfBirth,
                "Gender", c.gender, "Race", c.race, "MaritalStatus", c.maritalStatus, "ResidentialStatus", c.residentialStatus);
        addLines(data, "StreetAddressLine", c.streetAddress);
        data.addProperty("StreetCode", c.streetCode);
        addLines(data, "PostalAddressLine", c.postalAddress);
        data.addProperty("PostalCode", c.postalCode);
        data.addProperty("CellNumber", c.cellNumber);
        data.addProperty("EmailAddress", c.emailAddress);
        data.addProperty("HomeDialCode", c.homeDialCode);
        data.addProperty("HomeTelephone", c.homeTelephone);
        data.addProperty("WorkDialCode", c.workDialCode);
        data.addProperty("WorkTelephone", c.workTelephone);
        data.addProperty("FaxDialCode", c.faxDialCode);
        data.addProperty("FaxNumber", c.faxNumber);
        return reply(s, data);
    }

    private static void addLines(JsonObject o, String prefix, List<String> lines) {
        for (int i = 0; i < 4; i++) o.addProperty(prefix + (i + 1), i < lines.size() ? lines.get(i) : "");
    }

    /** Keeps the four contact details (all required; the e-mail address must look like one). */
    Reply changeClient(JsonObject r) {
        Session s = session(r);
        String cell = required(r, "CellNumber"), faxCode = required(r, "FaxDialCode"), fax = required(r, "FaxNumber");
        String email = required(r, "EmailAddress");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("FORMAT", "EmailAddress", "The e-mail address is not valid.");
        client.cellNumber = cell.replace(" ", "");
        client.faxDialCode = faxCode;
        client.faxNumber = fax;
        client.emailAddress = email;
        return reply(s, null);
    }

    // ================================= Payments =================================

    /** Between two of the client's own accounts; bound by the from-account's balance, LT001 and daily transfer limit. */
    Reply addClientTransfer(JsonObject r) {
        Session s = session(r);
        Account from = account(r, "FromAccountNumber"), to = account(r, "ToAccountNumber");
        if (from == to) throw new Refusal("SAME_ACCOUNT", "ToAccountNumber", "The two accounts must differ.");
        BigDecimal amount = positive(r, "Amount");
        checkLimitsAndFunds(from, amount, "DAILY_TRANSFERS", "Amount");
        post(from, amount.negate(), "Transfer to " + to.accountName, str(r, "FromStatementReference"), null, null);
        post(to, amount, "Transfer from " + from.accountName, str(r, "ToStatementReference"), null, null);
        use(from, amount, "DAILY_TRANSFERS");
        return new Reply(null, r, null, s.id());
    }

    Reply addClientBeneficiaryPayment(JsonObject r) {
        Session s = session(r);
        Beneficiary b = beneficiary(r, "beneficiaryNumber");
        Txn t = payBeneficiary(b, r, "payFromAccountNumber", "amount", str(r, "beneficiaryReference"),
                str(r, "ownStatementReference"), bool(r, "isAcknowledgeDuplicate"));
        return new Reply(obj("PaymentStatus", "ZG001", "OriginalPaymentNumber", t.number), key(s.device()), null, s.id());
    }

    /** Pays a new payee by bank branch and account number; the branch must be a bank's default branch or one of its branches. */
    Reply addClientOnceOffPayment(JsonObject r) {
        Session s = session(r);
        String name = required(r, "BeneficiaryName"), accountNumber = required(r, "BeneficiaryAccountNumber");
        String branch = required(r, "BankBranch"), bankField = str(r, "Bank");
        // Bank may hold the bank's code or name; when it names no bank, the bank is the one the branch belongs to.
        BankInfo bank = banks.stream().filter(b -> b.code.equals(bankField) || b.description.equalsIgnoreCase(bankField))
                .findFirst().orElseGet(() -> banks.stream().filter(b -> b.hasBranch(branch)).findFirst().orElse(null));
        if (bank == null || !bank.hasBranch(branch)) throw new Refusal("BRANCH", "BankBranch", "Unknown bank branch " + branch + ".");
        Account from = account(r, "PayFromAccountNumber");
        BigDecimal amount = positive(r, "Amount");
        pay(from, amount, "once-off|" + branch + "|" + accountNumber, bool(r, "isAcknowledgeDuplicate"), "Amount",
                "Payment to " + name, str(r, "OwnStatementReference"), name, str(r, "BeneficiaryReference"));
        return new Reply(obj("PaymentStatus", "ZG001"), r, null, s.id());
    }

    /** Not the envelope: {"paymentResults": [one per payment, in order: Processed with PaymentStatus ZG001, or Error]}. */
    Reply addClientBeneficiaryPaymentBatch(JsonObject r) {
        Session s = null;
        Refusal sessionRefusal = null;
        try { s = session(r); } catch (Refusal e) { sessionRefusal = e; }
        boolean ack = bool(r, "isAcknowledgeDuplicate");
        JsonArray results = new JsonArray();
        JsonArray payments = r.has("Payments") && r.get("Payments").isJsonArray() ? r.getAsJsonArray("Payments") : new JsonArray();
        for (JsonElement e : payments) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String number = str(p, "BeneficiaryNumber");
            JsonObject result;
            try {
                if (sessionRefusal != null) throw sessionRefusal;
                Beneficiary b = beneficiary(p, "BeneficiaryNumber");
                String benRef = str(p, "BeneficiaryReference"), ownRef = str(p, "OwnStatementReference");
                Txn t = payBeneficiary(b, p, "PayFromAccountNumber", "Amount", benRef, ownRef, ack);
                JsonObject processed = obj("Function", obj("FunctionName", "AddClientBeneficiaryPayment"),
                        "Advisory", obj("PaymentStatus", "ZG001", "OriginalPaymentNumber", t.number, "NumberOfAuthorisers", "0"),
                        "Key", obj("SchemeOrClientNumber", client.clientNumber, "BeneficiaryNumber", b.number),
                        "Data", obj("PayFromAccountNumber", str(p, "PayFromAccountNumber"), "BeneficiaryCode", b.code,
                                "BeneficiaryName", b.name, "BeneficiaryReference", benRef, "OwnStatementReference", ownRef,
                                "BeneficiaryAccountNumber", b.accountNumber, "BankBranch", b.bankBranch,
                                "AccountType", b.accountType, "Bank", b.bank, "Amount", money(t.amount.negate())));
                result = obj("Processed", processed);
            } catch (Refusal refusal) {
                result = obj("Error", refusal.json());
            }
            result.addProperty("SessionID", s == null ? null : s.id());
            result.addProperty("CallID", UUID.randomUUID().toString());
            result.addProperty("BeneficiaryNumber", number);
            results.add(result);
        }
        return new Reply(null, null, null, null, obj("paymentResults", results));
    }

    private Txn payBeneficiary(Beneficiary b, JsonObject r, String fromKey, String amountKey, String benRef, String ownRef, boolean ack) {
        Account from = account(r, fromKey);
        BigDecimal amount = positive(r, amountKey);
        Txn t = pay(from, amount, "beneficiary|" + b.number, ack, amountKey, "Payment to " + b.name, ownRef, b.name, benRef);
        b.lastPaymentDate = t.date;
        b.lastPaymentAmount = amount;
        return t;
    }

    /**
     * Money out of an own account: refused past the limits or the available balance; a payment equal to one made
     * today (same account, same payee, same amount) is answered with the duplicate warning unless acknowledged.
     */
    private Txn pay(Account from, BigDecimal amount, String payee, boolean ack, String amountKey,
                    String description, String ownRef, String beneficiaryName, String beneficiaryRef) {
        checkLimitsAndFunds(from, amount, "DAILY_PAYMENTS", amountKey);
        String duplicateKey = today() + "|" + from.accountNumber + "|" + payee + "|" + money(amount);
        if (paymentsToday.contains(duplicateKey) && !ack) {
            throw new Refusal("DUPLICATE", amountKey, "An identical payment was made today. Acknowledge it to pay again.", "W", 409);
        }
        paymentsToday.add(duplicateKey);
        use(from, amount, "DAILY_PAYMENTS");
        return post(from, amount.negate(), description, ownRef, beneficiaryName, beneficiaryRef);
    }

    private void checkLimitsAndFunds(Account a, BigDecimal amount, String dailyKind, String amountKey) {
        for (Limit l : a.limits) {
            BigDecimal bound = l.amount.signum() > 0 ? l.amount : l.maximum;
            if (l.kind.equals("TRANSACTION") && amount.compareTo(bound) > 0) {
                throw new Refusal("LIMIT", amountKey, "The amount is more than the transaction limit of R" + money(bound) + ".");
            }
            if (l.kind.equals(dailyKind) && usedToday(l).add(amount).compareTo(bound) > 0) {
                throw new Refusal("LIMIT", amountKey, "The amount is more than what is left of the " + l.description.toLowerCase()
                        + " (R" + money(bound.subtract(usedToday(l)).max(BigDecimal.ZERO)) + ").");
            }
        }
        if (amount.compareTo(a.availableBalance) > 0) {
            throw new Refusal("FUNDS", amountKey, "The available balance of account " + a.accountNumber + " is too low.");
        }
    }

    private void use(Account a, BigDecimal amount, String dailyKind) {
        for (Limit l : a.limits) {
            if (l.kind.equals(dailyKind)) {
                l.used = usedToday(l).add(amount);
                l.usedOn = LocalDate.now(ZoneOffset.UTC);
            }
        }
    }

    private static BigDecimal usedToday(Limit l) {
        return LocalDate.now(ZoneOffset.UTC).equals(l.usedOn) ? l.used : BigDecimal.ZERO;
    }

    private Txn post(Account a, BigDecimal amount, String description, String reference, String beneficiaryName, String beneficiaryRef) {
        a.ledgerBalance = a.ledgerBalance.add(amount);
        a.availableBalance = a.availableBalance.add(amount);
        Txn t = new Txn();
        t.number = String.valueOf(nextTxn++);
        t.date = now();
        t.description = description;
        t.reference = reference;
        t.beneficiaryName = beneficiaryName;
        t.beneficiaryReference = beneficiaryRef;
        t.amount = amount;
        t.balance = a.ledgerBalance;
        a.transactions.add(t);
        return t;
    }

    // ================================= Lookups =================================

    /** The session named by SessionID, Session.SessionID or session.SessionID (the app's requests use all three). */
    Session session(JsonObject r) {
        String id = sessionId(r);
        if (id == null) throw new Refusal("SESSION", "SessionID", "No session: please log in.");
        Session s = sessions.get(id);
        if (s == null) throw new Refusal("SESSION", "SessionID", "Your session has ended: please log in again.");
        return s;
    }

    static String sessionId(JsonObject r) {
        String id = str(r, "SessionID");
        for (String k : new String[] {"Session", "session"}) {
            if (id == null && r.has(k) && r.get(k).isJsonObject()) id = str(r.getAsJsonObject(k), "SessionID");
        }
        return id;
    }

    private Device registeredDevice(JsonObject r) {
        Device d = devices.get(required(r, "Device"));
        if (d == null) throw new Refusal("DEVICE", "Device", "This device is not registered.");
        return d;
    }

    private static Refusal locked() {
        return new Refusal("PIN_LOCKED", "MobilePin", "Too many wrong PINs: this device is locked. Change your PIN with your card PIN to unlock it.");
    }

    /** Given fields must match the client; with all=true each of the three must be given. */
    private void checkIdentity(String cn, String id, String cell, boolean all) {
        String[][] fields = {{"ClientNumber", cn, client.clientNumber}, {"IdentityNumber", id, client.idNumber},
                {"CellNumber", cell, client.cellNumber}};
        for (String[] f : fields) {
            boolean given = f[1] != null;
            if (given ? !f[1].replace(" ", "").equals(f[2]) : all) {
                throw new Refusal("IDENTITY", f[0], "The details given do not match our records.");
            }
        }
    }

    private Account account(JsonObject r, String field) {
        String number = required(r, field);
        return accounts.stream().filter(a -> a.accountNumber.equals(number)).findFirst()
                .orElseThrow(() -> new Refusal("ACCOUNT", field, "Account " + number + " is not one of your accounts."));
    }

    private Beneficiary beneficiary(JsonObject r, String field) {
        String number = required(r, field);
        return beneficiaries.stream().filter(b -> b.number.equalsIgnoreCase(number)).findFirst()
                .orElseThrow(() -> new Refusal("BENEFICIARY", field, "Unknown beneficiary " + number + "."));
    }

    private static Limit transactionLimit(Account a) {
        return a.limits.stream().filter(l -> l.kind.equals("TRANSACTION")).findFirst().orElse(null);
    }

    private JsonObject key(String device) {
        return obj("Device", device, "ClientNumber", client.clientNumber, "IdentityNumber", client.idNumber,
                "CellNumber", client.cellNumber);
    }

    private Reply reply(Session s, JsonElement data) {
        return new Reply(null, key(s.device()), data, s.id());
    }

    // ================================= JSON helpers =================================

    /** A trimmed string, or null when missing, null or blank. */
    static String str(JsonObject r, String k) {
        JsonElement e = r.get(k);
        if (e == null || !e.isJsonPrimitive()) return null;
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    static String required(JsonObject r, String k) {
        String s = str(r, k);
        if (s == null) throw new Refusal("REQUIRED", k, k + " is required.");
        return s;
    }

    private static boolean bool(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase("true");
    }

    private static BigDecimal amount(JsonObject r, String k) {
        try {
            return new BigDecimal(required(r, k)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Refusal("FORMAT", k, k + " must be a number.");
        }
    }

    private static BigDecimal positive(JsonObject r, String k) {
        BigDecimal a = amount(r, k);
        if (a.signum() <= 0) throw new Refusal("AMOUNT", k, "The amount must be more than 0.");
        return a;
    }

    private static String newPin(JsonObject r, String k) {
        String pin = required(r, k);
        if (!pin.matches("\\d{4,}")) throw new Refusal("PIN_FORMAT", k, "The mobile PIN must be at least 4 digits.");
        return pin;
    }

    private static LocalDate day(JsonObject r, String k) {
        String s = str(r, k);
        try {
            return s == null ? null : LocalDate.parse(s.substring(0, Math.min(10, s.length())));
        } catch (RuntimeException e) {
            throw new Refusal("FORMAT", k, k + " must be a date (yyyy-MM-dd).");
        }
    }

    static String money(BigDecimal a) { return a.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String now() { return DATE.format(Instant.now()); }

    private static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add((String) kv[i], e);
            else if (v instanceof String s) o.add((String) kv[i], new JsonPrimitive(s));
            else if (v instanceof Number n) o.add((String) kv[i], new JsonPrimitive(n));
            else if (v instanceof Boolean b) o.add((String) kv[i], new JsonPrimitive(b));
        }
        return o;
    }
}
