package app.core

class SwitchLambda
