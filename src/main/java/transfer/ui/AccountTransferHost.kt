package transfer.ui

/** The activity that hosts the own-account transfer steps (OwnAccountTransfer). */
interface AccountTransferHost
