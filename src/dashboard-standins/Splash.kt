package app.splash

import androidx.fragment.app.Fragment

class LoginFragment : Fragment()
