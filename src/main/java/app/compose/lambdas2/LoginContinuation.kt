package app.compose.lambdas2
